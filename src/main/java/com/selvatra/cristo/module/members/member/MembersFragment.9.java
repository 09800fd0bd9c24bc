package com.selvatra.cristo.module.members.member;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment behind the member detail screens. The methods shown fill one shared six-row dialog
 * layout from a FiveSetBean and wire its save and cancel buttons for the education, profession and
 * formation records.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private View view;
    int id = 0;

    private Context mContext;

    String[] arrayStudyLevel = new String[]{};
    String[] finalStudyArray, finalProgramArray;

    /**
     * Zero means no new selection was made in the dialog. The save handlers replace a zero with
     * the id stored on the record.
     */
    int studyLevelId = 0;
    int programId = 0;
    String educationStatus = "";
    String formationStatus = "";

    int formationStageId = 0;
    int formationHouseId = 0;

    /**
     * Fills the dialog for an education record. Fields one, two and five are pickers, and the
     * remaining fields are typed in.
     */
    private void getEducationUpdatingDetails(AlertDialog dialog, FiveSetBean bean1) {

        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean1.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean1.getValue1());

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        // Without focus, a tap on these fields goes to their click listeners and opens a chooser
        // instead of the keyboard.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);


        // The listener reads this field when it is clicked, so a later reassignment of
        // finalStudyArray is what the chooser shows.
        finalStudyArray = arrayStudyLevel;
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStudyLevel((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Study Level", (EditText) dialog.findViewById(R.id.edtValueTwo));
            }
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProgramsArray((EditText) dialog.findViewById(R.id.edtValueTwo), finalProgramArray, "Program");
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Status");
            }
        });

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean1.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean1.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean1.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean1.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean1.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean1.getValue4());

        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean1.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean1.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean1.getValue6());


        // When key6 is empty the sixth row is hidden. Otherwise fields five and six are set again
        // with their first letter capitalised, replacing the raw values set above, so this block
        // must stay after those calls. A null key6 would throw here.
        if (bean1.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean1.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean1.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean1.getValue6()));

        }


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Any status text other than "Completed" (case ignored), including empty text, is
            // saved as "Active".
            if (((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString().equalsIgnoreCase("Completed")) {
                educationStatus = "Completed";
            } else {
                educationStatus = "Active";
            }


            // Fall back to the record's stored ids for selections left unchanged
            if (studyLevelId == 0 && programId == 0) {
                studyLevelId = bean1.getIdOne();
                programId = bean1.getIdTwo();
            } else {
                // When exactly one id was chosen, only the other is filled from the record. When
                // both are nonzero, both are sent as chosen.
                if (programId == 0) {
                    programId = bean1.getIdTwo();
                } else if (studyLevelId == 0) {
                    studyLevelId = bean1.getIdOne();
                }
            }

            // Fields three and four are sent as the raw typed text.
            updateEducationData(studyLevelId, programId,
                    ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    educationStatus,
                    bean1.getTabId(),
                    dialog);
        });

        // Cancel closes the dialog without saving, and any picked ids stay in the fields.
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Fills the dialog for a profession record. Field one chooses the type, field two holds a
     * picked date and field five chooses the status.
     */
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean bean1) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean1.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean1.getValue1());

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean1.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean1.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean1.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean1.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean1.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean1.getValue4());

        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean1.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean1.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean1.getValue6());

        if (bean1.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean1.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean1.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean1.getValue6()));

        }


        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);


        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"First", "Renewal", "Final"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), arrayType, "Status");
            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save handler reads this field back as the date text.
                Utils.datePicker(mContext, ((EditText) dialog.findViewById(R.id.edtValueTwo)));
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Status");
            }
        });


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            String CurrentString = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();

            String type = "";
            // Only "First" and "Renewal" are matched, with case ignored. Any other text, including
            // empty text, is saved as "Final".
            if (CurrentString.equalsIgnoreCase("First")) {
                type = "First";
            } else {
                if (CurrentString.equalsIgnoreCase("Renewal")) {
                    type = "Renewal";
                } else {
                    type = "Final";
                }
            }

            String status = "";
            if (((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString()
                    .equalsIgnoreCase("Completed")) {
                status = "Completed";
            } else {
                status = "Active";
            }

            String dateMonthYear = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String year = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();


            // If the date text does not parse, the error is only printed, and the update still
            // goes out with date as the empty string. The formats use the default locale.
            String date = "";
            SimpleDateFormat simpleDateFormat = null;
            try {
                simpleDateFormat = new SimpleDateFormat("dd-mm-yyyy");
                Date mDate = simpleDateFormat.parse(dateMonthYear);
                date = new SimpleDateFormat("yyyy-mm-dd").format(mDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Type and status are sent in their normalised spellings, not as typed.
            updateProfessionData(type, date, year, place, status, bean1.getTabId(), dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * Fills the dialog for a formation record. Fields one, two and six are pickers, and fields
     * three and four take date-style input.
     */
    private void getFormationUpdatingDetails(AlertDialog dialog, FiveSetBean bean1) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean1.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean1.getValue1());

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);

        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueSix).setFocusable(false);

        // The stage chooser is given the same array as the education study-level chooser.
        finalStudyArray = arrayStudyLevel;
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationStage((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Select Stage", (EditText) dialog.findViewById(R.id.edtValueTwo));
            }
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationHouseArray((EditText) dialog.findViewById(R.id.edtValueTwo), finalProgramArray, "Select House");
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueSix), arrayType, "Status");
            }
        });

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean1.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean1.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean1.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean1.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean1.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean1.getValue4());

        // The title for row five changes only when key5 matches "Any Study Done" with case
        // ignored, and it is then shown as "Any study done".
        String key5 = bean1.getKey5();
        if (key5.equalsIgnoreCase("Any Study Done")) {
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
        }
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean1.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean1.getValue6());

        // The same rule applies as in the education dialog: an empty key6 hides row six, and
        // otherwise fields five and six are shown with a capitalised first letter.
        if (bean1.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);

            if (key5.equalsIgnoreCase("Any Study Done")) {
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
            }
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean1.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean1.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean1.getValue6()));

        }


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Status is read from field six here, not field five. Any text other than "Completed"
            // is saved as "Active".
            if (((EditText) dialog.findViewById(R.id.edtValueSix)).getText().toString().equalsIgnoreCase("Completed")) {
                formationStatus = "Completed";
            } else {
                formationStatus = "Active";
            }

            // Fall back to the record's stored ids for selections left unchanged
            if (formationStageId == 0 && formationHouseId == 0) {
                formationStageId = bean1.getIdOne();
                formationHouseId = bean1.getIdTwo();
            } else {
                // When exactly one id was chosen, only the other is filled from the record. When
                // both are nonzero, both are sent as chosen.
                if (formationHouseId == 0) {
                    formationHouseId = bean1.getIdTwo();
                } else if (formationStageId == 0) {
                    formationStageId = bean1.getIdOne();
                }
            }

            // Fields three, four and five are sent as raw text, so field five carries the value as
            // displayed, possibly capitalised above.
            updateFormationData(formationStageId,
                    formationHouseId,
                    ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFive)).getText().toString(),
                    formationStatus,
                    bean1.getTabId(),
                    dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());

    }

}
