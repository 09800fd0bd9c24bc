package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The edit dialogs share six title/value rows. Each dialog method fills the rows, hides unused
 * rows five and six, wires the pickers, and maps field text to the update payload on save.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
     private View view;
     private Context mContext;
     private Activity mActivity;
     private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList, mSubEditProgramList, mSubEditFormationList, mSubEditFormationHouseList, mSubEditMemberMinistryRolesList;
     int id = 0;
     String[] finalStudyArray,finalProgramArray;
     String[] arrayStudyLevel = new String[0];
     List<String> mMinistryRoles = new ArrayList<>();
     List<Integer> mMinistryRolesId = new ArrayList<>();
     /**
      * Zero means the matching picker has not been used. The ministry save treats zero as "use the
      * bean's id".
      */
     int studyLevelId = 0, programId = 0, formationStageId = 0, formationHouseId = 0,memberMisistryHouseId = 0,memberMisistryRolesId = 0;

     Fragment fragment;

    /**
     * Fills the holy order dialog. Fields one and five use fixed-choice pickers and field two uses
     * a date picker, all with the keyboard suppressed.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Row six hides when its key is empty. Otherwise values five and six are rewritten with
        // their first letter upper-cased.
        if (bean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setFocusable(false);

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The picker writes the chosen label into the field, and the save handler maps
                    // that label back to a request value.
                    String[] arrayType = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
                    getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), arrayType, "Select Order");
            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is non-focusable, so the date comes only from the picker. The keyboard
                // is hidden in case it was already open.
                Utils.datePicker(mContext, (EditText) dialog.findViewById(R.id.edtValueTwo));
                Utils.hideKeyboard(mActivity);
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Select Status");
            }
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String Key1 = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            // Lector maps to "lector", Acolyte or Deacon to "acolyte", and Priest to "priest". Any
            // other text, including an empty field, maps to "bishop".
            String orderValue = Key1.equalsIgnoreCase("Lector") ? "lector" : Key1.equalsIgnoreCase("Acolyte") || Key1.equalsIgnoreCase("Deacon") ? "acolyte" : Key1.equalsIgnoreCase("Priest") ? "priest" : "bishop";

            String completeValue = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            // Only "Completed" in any case gives "done". Every other value, including an empty
            // field, gives "open".
            String completeValeData = completeValue.equalsIgnoreCase("Completed") ? "done" : "open";

            String dobValue = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String organiserValue = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String placeValue = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // This stays "" when the field text cannot be parsed, for example when it is empty,
            // and that empty string is then sent.
            String dobFormat = "";
            try {
                // Parsing and formatting only reorder the date parts into the form the update call
                // expects.
                Date date = new SimpleDateFormat("dd-mm-yyyy").parse(dobValue);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
                dobFormat = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            updateHolyOrderData(orderValue, dobFormat, organiserValue, placeValue, completeValeData, bean.getTabId(), dialog);

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            // Dismisses without saving. Ids already recorded by pickers stay in the fields.
            dialog.dismiss();
        });

    }

    /**
     * Fills the family info dialog. Gender and relationship are fixed-choice pickers, and their
     * text is normalised again on save.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {

        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());

         // A stored value of "parent" in any case shows as "Parent". Anything else, including
         // empty, shows as "Siblings".
         if (bean.getValue3().equalsIgnoreCase("parent")){
             ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Parent");
         }else{
             ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Siblings");
         }


        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Rows five and six hide independently when their key is empty. Values five and six are
        // recapitalised only when both keys are present.
        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else {
            if (bean.getKey5().isEmpty()) {
                ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
            } else if (bean.getKey6().isEmpty()) {
                ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            } else {

            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }
        }


        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setFocusable(false);


        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Male", "Female"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueTwo), arrayType, "Select Gender");
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueThree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Parent", "Siblings"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueThree), arrayType, "Select Relationship");
            }
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Any text other than "Male", including an empty field, is sent as "Female".
            String gender = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString().equalsIgnoreCase("Male") ? "Male" : "Female";
            String status = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();

            // Any status other than "Parent" is sent as "Siblings".
            String finalStatus = status.equalsIgnoreCase("Parent") ? "Parent" : "Siblings";
            // Only fields one to four are sent. Fields five and six are display only in this
            // dialog.
            updateFamilyInfo(((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString(), gender, finalStatus, ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString(), bean.getTabId(), dialog);

        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }




    /**
     * Fills the member ministry dialog. The house and roles fields open pickers, and the two date
     * fields take date-time input.
     */
    private void getMemberMinistryUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);

        // These fields are non-focusable so a tap opens the picker instead of the keyboard.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFour).setFocusable(false);
        // The array is captured when the dialog is set up. While arrayStudyLevel is still its
        // initial empty array, the house picker lists no items.
        finalStudyArray = arrayStudyLevel;
        // This starts the id list empty for this dialog. The save handler only appends to it.
        mMinistryRolesId = new ArrayList<>();
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMemberMinistryHouse((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Select House",(EditText) dialog.findViewById(R.id.edtValueTwo));

            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueFour)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMemberMinistryRolesArray((EditText) dialog.findViewById(R.id.edtValueFour), finalProgramArray, "Select Roles");
            }
        });
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else {
            if (bean.getKey5().isEmpty()) {
                ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
            } else if (bean.getKey6().isEmpty()) {
                ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
                ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
                ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
                ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
            }
        }

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String nameValue = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String dateFormat = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String datesFormat = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String hourly = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();


            // The roles field holds names joined with "," and no spaces, so "A,B" splits to
            // ["A","B"]. With limit 0, trailing empty pieces are dropped.
            String[] separatedToWords = hourly.split("[,]",0);

            // Each picked name is compared case-insensitively with every entry in
            // mSubEditMemberMinistryRolesList. A name matching several entries adds every matching
            // id, and a name matching none adds nothing.
            for (int i=0; i<separatedToWords.length; i++){
                for (int j=0;j<mSubEditMemberMinistryRolesList.size();j++){
                    if (separatedToWords[i].equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(j).getName())){
                        mMinistryRolesId.add(mSubEditMemberMinistryRolesList.get(j).getId());
                    }
                }
            }

            String dayWisePenanceText = mMinistryRolesId.toString();
            // List.toString renders the ids as "[3, 7]". Dropping the brackets and ", " gives
            // "3,7", the comma form sent as the roles value. An empty list gives "[]", which
            // becomes "".
            String dayWisePenance = dayWisePenanceText.substring(1, dayWisePenanceText.length() - 1).replace(", ",",");

            // A zero id means no pick was made for that field. If both are zero, both come from
            // the bean (idOne for house, idTwo for roles). Otherwise only the one still zero is
            // filled from the bean.
            if (memberMisistryHouseId == 0 && memberMisistryRolesId == 0) {
                memberMisistryHouseId = bean.getIdOne();
                memberMisistryRolesId = bean.getIdTwo();
            } else {
                if (memberMisistryRolesId == 0) {
                    memberMisistryRolesId = bean.getIdTwo();
                } else if (memberMisistryHouseId == 0) {
                    memberMisistryHouseId = bean.getIdOne();
                }
            }
            // Only the house id is passed as a number. The roles go as the comma-joined id string
            // built above, so memberMisistryRolesId does not reach this call.
            updateMemberMinistry(memberMisistryHouseId, dayWisePenance, dateFormat, datesFormat, bean.getTabId(), dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }



     /**
      * Shows a list picker whose choice sets the field text, the selected id, and the dependent
      * programs.
      */
     private void getStudyLevel(EditText editText, String[] arrayType,String title,EditText viewById) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            // which indexes both arrayType and mSubEditStudyLevelList, so the two
                            // must have the same order and length.
                            studyLevelId = mSubEditStudyLevelList.get(which).getId();
                            // Picking a level both records its id and loads the programs for that
                            // level into viewById.
                            getPrograms(mSubEditStudyLevelList.get(which).getId(),viewById);
                       }
                  });
          builder.create();
          builder.show();
     }
     private void getProgramsArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            // which must line up with mSubEditProgramList order for the id to
                            // match the label shown.
                            programId = mSubEditProgramList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }
     private void getFormationHouseArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            // which must line up with mSubEditFormationHouseList order for the id
                            // to match the label shown.
                            formationHouseId = mSubEditFormationHouseList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }

     private void getMemberMinistryRolesArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                           // Picks accumulate in mMinistryRoles across every opening of this
                           // picker, and the field shows the whole list joined with ",". For
                           // example, ["A","B"] shows "A,B".
                           mMinistryRoles.add(arrayType[which]);

                           String dayWisePenanceText = mMinistryRoles.toString();
                           String dayWisePenance = dayWisePenanceText.substring(1, dayWisePenanceText.length() - 1).replace(", ",",");

                           editText.setText(dayWisePenance);
                            // which indexes both arrayType and mSubEditMemberMinistryRolesList, so
                            // the two must share order. This field keeps only the most recent
                            // pick's id.
                            memberMisistryRolesId = mSubEditMemberMinistryRolesList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }

     /**
      * This only sets the field text and records no id. The save handler reads the label back.
      */
     private void getEducationStatus(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);

                       }
                  });
          builder.create();
          builder.show();
     }
     /**
      * This only sets the field text and records no id. The save handler reads the label back.
      */
     private void getProfessionType(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                       }
                  });
          builder.create();
          builder.show();
     }
     private void getFormationStage(EditText editText, String[] arrayType,String title,EditText viewById) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            // which must line up with mSubEditFormationList order for the id to
                            // match the label shown.
                            formationStageId = mSubEditFormationList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }


}
