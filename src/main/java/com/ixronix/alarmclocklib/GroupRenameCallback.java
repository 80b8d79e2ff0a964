/*
 * Receives the name chosen in a group rename, stores it as that group's name, adds it to recent
 * group names and redraws the list.
 */
package com.ixronix.alarmclocklib;

class GroupRenameCallback implements NameSelectionListener  {
    final GroupMenuItemClickListener owner;

    GroupRenameCallback(GroupMenuItemClickListener owner) { this.owner=owner; }

    @Override public void onNameSelected(String selection) {
        AppLog.log(">group "+owner.owner.group+" renamed to "+selection);
        // An empty selection is only logged and changes nothing.
        if(!selection.equals("")) {
            AppContext.store.generalSettings.setGroupName(owner.owner.group, selection);
            AppContext.pushRecentString(selection,NamePickerKind.groups);

            owner.owner.owner.notifyDataSetChanged();
        }
    }
}
