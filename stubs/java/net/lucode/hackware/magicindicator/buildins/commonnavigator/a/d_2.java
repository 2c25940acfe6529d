// Stand-in for MagicIndicator (commonnavigator.a.d_2, obfuscated IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
