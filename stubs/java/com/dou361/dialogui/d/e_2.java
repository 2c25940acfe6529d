// Stand-in for DialogUI (com.dou361.dialogui): told which item of a choice dialog was picked.
package com.dou361.dialogui.d;

public interface e_2 {
    void a(CharSequence text, int which);
}
