/*
 * Flags one separator row; SettingsAdapter shows its divider only when visible is true.
 */
package com.dravetec.nodebrowseruilib.browse;

class SeparatorItem {
    private boolean visible;

    public SeparatorItem(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible(){
        return visible;
    }

}
