package com.ixronix.alarmclocklib;

import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

/**
 * Opens the group popup anchored at the row's button; the item listener reads group and
 * groupName back from this instance.
 */
class GroupMenuClickListener implements View.OnClickListener {
    final AlarmListAdapter owner;
    final ImageView button;
    final int group;
    final String groupName;

    GroupMenuClickListener(AlarmListAdapter owner, ImageView button, int group, String groupName) {
        this.owner=owner; this.button=button; this.group=group; this.groupName=groupName;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup_menu = new PopupMenu(owner.host.getActivity(),button);
        MenuInflater mnu=popup_menu.getMenuInflater();
        popup_menu.setOnMenuItemClickListener(new GroupMenuItemClickListener(GroupMenuClickListener.this));

        //inflate the group menu
        mnu.inflate(MenuResources.group_menu, popup_menu.getMenu());
        popup_menu.show();
    }
}
