// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project: a tab title told when its tab is (de)selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
