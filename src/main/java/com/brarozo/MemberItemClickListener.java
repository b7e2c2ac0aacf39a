/*
 * List click handler that opens Profile_Screen for the tapped family member, passing the member
 * object and the Member flag.
 */
package com.brarozo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MemberItemClickListener implements AdapterView.OnItemClickListener {
    final Patient_Members members;

    MemberItemClickListener(Patient_Members members) {
        this.members = members;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(members, Profile_Screen.class);
        // The list position is used directly as an index into members.members. The cast throws
        // ClassCastException if the element is not Serializable.
        intent.putExtra("MemberList", (Serializable) members.members.get(position));
        intent.putExtra("Flag", "Member");
        members.startActivity(intent);
        members.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
