// Stand-in for MagicIndicator (commonnavigator.a.c_2, obfuscated IPagerIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
