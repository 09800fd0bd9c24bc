/*
 * Builds the edit profile screen in onCreateView: the bean from the arguments fills the read-only
 * name, roles, house and address views and the three editable fields, then the "isEditEnable"
 * setting decides whether those fields and the save button are active. Saving goes through
 * updateMember, which turns the three fields into a values string, sends it in a PUT to the
 * record's write endpoint and pops the back stack only when the response status is "success".
 */
package com.selvatra.cristo.module.members.members_edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.module.members.member.MemberBean;
import com.selvatra.cristo.module.members.member.MembersFragment;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;



/**
 * Edits the member handed over as "MemberBean" by the Members screen or the member detail
 * screen: the fields of the profile card, of which date of birth, phone and e-mail can be changed
 * when the stored "isEditEnable" allows. Save writes them to the member's record and goes back to
 * the screen it came from, which loads the record again.
 */
public class MembersEditFragment extends Fragment {
    private static final String PLACEHOLDER = "-----";

    private Context mContext;
    private Activity mActivity;
    private MemberBean memberBean;
    private EditText mEdtDob, mEdtPhone, mEdtEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_members_edit, container, false);
        mContext = getContext();
        mActivity = getActivity();
        if (getArguments() != null) {
            // Without arguments memberBean stays null: the fields keep their layout text, editing
            // is off and save is hidden, so updateMember, which reads memberBean.getId(), is never
            // reached.
            memberBean = (MemberBean) getArguments().getSerializable("MemberBean");
        }
        ((TextView) view.findViewById(R.id.textViewLocation)).setText("Edit Profile");
        view.findViewById(R.id.image_refresh).setVisibility(View.GONE);
        view.findViewById(R.id.imageViewBackForImage).setOnClickListener(v -> {
            Utils.hideKeyboard(mActivity);
            Navigation.findNavController(v).popBackStack();
        });

        mEdtDob = view.findViewById(R.id.editMemberDob);
        mEdtPhone = view.findViewById(R.id.editMemberPhone);
        mEdtEmail = view.findViewById(R.id.editMemberEmail);
        Button mSave = view.findViewById(R.id.btnSaveMember);
        if (memberBean != null) {
            ((TextView) view.findViewById(R.id.editMemberName)).setText(memberBean.getFullName());
            ((TextView) view.findViewById(R.id.editMemberRoles)).setText(memberBean.getRoles());
            ((TextView) view.findViewById(R.id.editMemberHouse)).setText(memberBean.getCommunityName());
            ((TextView) view.findViewById(R.id.editMemberAddress)).setText(memberBean.getCommunityAddress());
            mEdtDob.setText(editable(memberBean.getDob()));
            mEdtPhone.setText(editable(memberBean.getMobile()));
            mEdtEmail.setText(editable(memberBean.getEmail()));
        }

        // Both conditions must hold; with no stored "isEditEnable" value the default false keeps
        // the fields read-only.
        boolean editEnable = memberBean != null && ApplicationSettings.read("isEditEnable", false);
        mEdtDob.setEnabled(editEnable);
        mEdtPhone.setEnabled(editEnable);
        mEdtEmail.setEnabled(editEnable);
        mSave.setVisibility(editEnable ? View.VISIBLE : View.GONE);
        // The date picker is wired even when editing is off; a disabled EditText does not take
        // clicks, so the picker only opens in edit mode.
        mEdtDob.setOnClickListener(v -> Utils.datePicker(mContext, mEdtDob));
        mSave.setOnClickListener(v -> {
            Utils.hideKeyboard(mActivity);
            updateMember(v);
        });
        return view;
    }

    /** The placeholder the screens show for an empty value is an empty field here. */
    private static String editable(String value) {
        return PLACEHOLDER.equals(value) ? "" : value;
    }

    /** Writes phone, e-mail and date of birth (False when cleared) to the member's record. */
    private void updateMember(View view) {
        // The field text goes through Utils.sendDateFormat; when the result is empty, dob is sent
        // as False.
        String dob = Utils.sendDateFormat(mEdtDob.getText().toString().trim());
        // For example, phone 98765, an empty e-mail and a cleared date give
        // {'mobile':…,'email':…,'dob':False}, with the first two values as MembersFragment.literal
        // renders them; the whole string then goes through MembersFragment.queryParam into the
        // URL.
        String values = "{'mobile':" + MembersFragment.literal(mEdtPhone.getText().toString().trim())
                + ",'email':" + MembersFragment.literal(mEdtEmail.getText().toString().trim())
                + ",'dob':" + (dob.isEmpty() ? "False" : MembersFragment.literal(dob)) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.member?ids=[" + memberBean.getId() + "]&values=" + MembersFragment.queryParam(values);

        Utils.tokenRequest(mActivity, Request.Method.PUT, URL, object -> {
            // Any status other than "success" keeps the user on the screen with an error toast, so
            // the entered values can be sent again.
            if (object.optString("status").equals("success")) {
                Toast.makeText(mContext, "Profile Updated Successfully...", Toast.LENGTH_SHORT).show();
                Navigation.findNavController(view).popBackStack();
            } else {
                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
