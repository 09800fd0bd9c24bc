/*
 * Shows one member's emergency contacts in a list and lets the user add, edit and delete them
 * through dialogs that talk to a JSON server over Volley. getEmergencyContactData fetches the
 * contacts for memberId and rebuilds the RecyclerView, and each successful create, update or
 * delete calls it again so the list matches the server. The add and edit dialogs share the
 * edtRelationship, edtDistrict, edtState and edtCountry fields and the memberBasic*Id properties
 * with onClickDropDown. Tapping one of those fields fetches a lookup list, loadDropDownsDialog
 * shows it in a searchable picker, and the chosen row writes both the visible name and its id
 * back. Each dialog must therefore point the shared fields at its own views before any picker
 * opens, because onClickDropDown writes into whatever views they last referred to.
 */
package com.selvatra.cristo.module.members.emergency

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.selvatra.cristo.R
import com.selvatra.cristo.databinding.FragmentEmergencyContactBinding
import com.selvatra.cristo.listener.MemberBasicDropDownAdapter
import com.selvatra.cristo.listener.OnclickEmergencyContact
import com.selvatra.cristo.module.members.members_edit.MemberEditAdapter
import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean
import com.selvatra.cristo.utils.ApplicationSettings
import com.selvatra.cristo.utils.Utils
import com.selvatra.cristo.utils.WebApiRequest

import org.json.JSONException
import org.json.JSONObject

/**
 * Both listener interfaces route back here: row menu taps from EmergencyAdapter arrive in
 * onClickEmergency, and picks from the lookup picker's MemberEditAdapter arrive in
 * onClickDropDown.
 */
class EmergencyContactFragment : Fragment(), OnclickEmergencyContact, MemberBasicDropDownAdapter {

    /**
     * Ids of the currently chosen district, state, country and relationship. addEmergencyContact
     * resets them to 0, getEmergencyContactUpdateDetail seeds them from the contact being edited,
     * and onClickDropDown overwrites one of them whenever a picker row is chosen. The submit
     * handlers send these ids and ignore the text shown in the matching fields.
     */
    var memberBasicNativeDistrictId: Int = 0
    var memberBasicParishStateId: Int = 0
    var memberBasicParishCountryId: Int = 0
    var memberBasicEmergencyRelationId: Int = 0

    private lateinit var binding: FragmentEmergencyContactBinding
    private var mView: View? = null
    private var mActivity: Activity? = null
    private var memberId: Int = 0
    private var mAdapter: EmergencyAdapter? = null
    /**
     * Cleared and refilled on every successful fetch; the same list instance is handed to each new
     * EmergencyAdapter.
     */
    private var emergencyList = arrayListOf<EmergencyContactModelItem>()

    private var mContext: Context? = null
    /**
     * Filled with the lookup names by the district, state and country response handlers, in the
     * order the server returned them.
     */
    var arrayNativeDistrict: Array<String> = arrayOf()
    var arrayState: Array<String> = arrayOf()
    var arrayCountry: Array<String> = arrayOf()
    var arrayEmergencyRelationship: Array<String?> = arrayOf()
    lateinit var finalNativeDistrictArray: Array<String>
    lateinit var finalStateArray: Array<String>
    lateinit var finalCountryArray: Array<String>
    /**
     * The lookup picker that is currently open. loadDropDownsDialog replaces this reference each
     * time it shows a picker, and onClickDropDown dismisses whatever it points at.
     */
    var dialog: AlertDialog? = null
    /**
     * Starts as a placeholder whose 16 positional fields are empty or zero. After a fetch it holds
     * the last record in the response, and it is the bean that every lookup call receives, so the
     * lookups compare names against that record rather than against the contact open in the edit
     * dialog.
     */
    var beans: EmergencyContactModelItem = EmergencyContactModelItem(
        "", 0, "", 0, "", "", "", "", 0, "", 0, "", "", "", "", 0
    )

    /**
     * Lookup lists, one per picker kind, each rebuilt as a new ArrayList when its response
     * arrives; the same list is then handed to MemberEditAdapter.
     */
    private var mEditExpandaleDistrict: ArrayList<MemberEditCommonBean>? = null
    private var mEditExpandaleRelParish: ArrayList<MemberEditCommonBean>? = null
    private var mEditExpandaleParishState: ArrayList<MemberEditCommonBean>? = null
    private var mEditExpandaleParishCountry: ArrayList<MemberEditCommonBean>? = null
    /**
     * Set by the lookup handlers to the id of the entry whose name matches the bean's name; left
     * unchanged when nothing matches.
     */
    private var mEditExpandaleRelParishId = 0
    private var mEditExpandaleDistrictId = 0
    var mMemberEditAdapter: MemberEditAdapter? = null

    private lateinit var mRecyclerDropDownDialog: RecyclerView
    private var mEditExpandaleParishCountryId = 0
    private var mEditExpandaleParishStateId = 0
    /**
     * Shared by the add and edit submit buttons and measured with SystemClock.elapsedRealtime. A
     * tap on either button within 1000 ms of the last accepted tap is dropped; for example, a tap
     * at 10400 ms after one accepted at 10000 ms does nothing.
     */
    private var lastClickTime: Long = 0
    /**
     * These point at the fields of whichever add or edit dialog was opened last. onClickDropDown
     * writes the picked names into them, so they must be assigned before a state, country or
     * relationship picker can report a choice, or the lateinit access throws.
     */
    lateinit var edtCountry: EditText
    lateinit var edtState: EditText
    lateinit var edtRelationship: EditText


    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // The binding is lateinit and only becomes valid once this runs. No container is passed to
        // inflate, so the root is returned unattached and the fragment manager attaches it.
        binding = FragmentEmergencyContactBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity = activity
        mContext = context
        mView = view;

        // The "memberId" argument defaults to 0 when the key is absent. Without any arguments
        // memberId also stays 0, and the fetch then asks for contacts whose member_id equals 0.
        arguments?.let {
            memberId = requireArguments().getInt("memberId",0)
        }

        binding.idArrowBack.setOnClickListener {
            // The !! throws if the fragment is no longer attached when the arrow is tapped.
            mActivity!!.onBackPressed()
        }

        // The first load only runs when Utils.isOnline reports a connection. Otherwise a toast is
        // shown and the list keeps its layout defaults until refresh is tapped.
        if (Utils.isOnline(mContext)) {
            getEmergencyContactData(memberId)
        } else {
            Utils.showNoInternetToast(mContext)
        }

        // The refresh button repeats the same online check and re-fetches the whole list.
        binding.imageRefresh.setOnClickListener {
            if (Utils.isOnline(mContext)) {
                getEmergencyContactData(memberId)
            } else {
                Utils.showNoInternetToast(mContext)
            }
        }

        //navigate to dashboard
        binding.idBottomMenuBtn.setOnClickListener {
            // Navigating with an action id throws IllegalArgumentException when the action is not
            // defined from the current destination, so these ids must stay in the nav graph for
            // this fragment.
            Navigation.findNavController(it)
                .navigate(R.id.action_navigation_emergencyContactFragment_to_menusDashboardFragment)
        }

        binding.idBottomHomeBtn.setOnClickListener {
            Navigation.findNavController(it)
                .navigate(R.id.action_navigation_emergencyContactFragment_to_navigation_home)
        }
        // open the add emergency contact dialog
        binding.idAddEmergency.setOnClickListener {
            // The builder is made non-cancelable, but setCancelable(true) on the shown dialog
            // replaces that setting, so the back key can close the add dialog.
            val dialogBuilder = AlertDialog.Builder(mContext!!, R.style.Theme_AppCompat_Dialog)
                .setCancelable(false)
            dialogBuilder.setView(R.layout.emergency_contact_add_layout)
            val dialog = dialogBuilder.show()
            dialog.setCancelable(true)
            // This background is replaced a few lines below by the inset drawable, which is the
            // one that stays.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setTitleColor(resources.getColor(R.color.text_title_black))
            val dialogcolor = ColorDrawable(Color.TRANSPARENT)
            // Wraps the transparent colour in a 20 px inset on every side, so the dialog content
            // sits 20 px away from the edges of the full-width window.
            val inset = InsetDrawable(dialogcolor, 20)
            dialog.window!!.setBackgroundDrawable(inset)


            // The !! requires the add layout to contain idDialogTitle.
            val dialogTextView = dialog.findViewById<TextView>(R.id.idDialogTitle)
            dialogTextView!!.text = "Add Emergency Contact"

            // This has to run after show(), because AlertDialog.findViewById returns null until
            // the dialog has installed its content view.
            addEmergencyContact(dialog)
        }

    }

    /**
     * Binds the add dialog's fields to the shared properties and wires the pickers and buttons. It
     * resets the four ids first so that a pick from an earlier dialog, or ids seeded from an
     * edited contact, do not carry over into a new contact.
     */
    private fun addEmergencyContact(dialog: AlertDialog) {
        memberBasicEmergencyRelationId = 0
        memberBasicNativeDistrictId = 0
        memberBasicParishStateId = 0
        memberBasicParishCountryId = 0

        val edtName = dialog.findViewById<EditText>(R.id.edtName)
        val edtPhone = dialog.findViewById<EditText>(R.id.edtPhone)
        // Relationship, state and country use !! because they are lateinit non-null properties;
        // district is nullable and is only ever accessed through safe calls.
        edtRelationship = dialog.findViewById(R.id.edtRelationship)!!
        val edtAddress = dialog.findViewById<EditText>(R.id.edtAddress)
        val edtStreet = dialog.findViewById<EditText>(R.id.edtStreet)
        val edtPlace = dialog.findViewById<EditText>(R.id.edtPlace)
        val edtCity = dialog.findViewById<EditText>(R.id.edtCity)
        edtDistrict = dialog.findViewById(R.id.edtDistrict)
        edtState = dialog.findViewById(R.id.edtState)!!
        edtCountry = dialog.findViewById(R.id.edtCountry)!!
        val edtZip = dialog.findViewById<EditText>(R.id.edtZip)

        // Every tap starts a fresh network fetch of the lookup list; nothing is cached between
        // taps.
        edtRelationship.setOnClickListener {
            callEditBasicEmergencyRelationship(
                beans,
                edtRelationship, "Select Emergency Relationship"
            )
        }

        edtDistrict?.setOnClickListener {
            callEditEmergencyContactDistrict(
                beans,
                edtDistrict!!, "Select Native District"
            )
        }

        // Each picker passes a header string that also selects the drop-down type. For states,
        // only "Select Home State" produces items, so this text must match the check in
        // callEditBasicMemberParishState.
        edtState.setOnClickListener {

            callEditBasicMemberParishState(
                beans,
                edtState, "Select Home State"
            )
        }

        edtCountry.setOnClickListener {

            callEditBasicMemberEmergencyCountry(
                beans,
                edtCountry!!, "Select Home Country"
            )
        }

        val btn_yes = dialog.findViewById<View>(R.id.btn_yes)!!
        btn_yes.setOnClickListener {

            // Preventing multiple clicks within one second.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            // A field that is missing from the layout gives null through the safe call, and
            // toString() turns that into the literal text "null".
            val emer_name: String = edtName?.text.toString()
            val emer_phone: String = edtPhone?.text.toString()
            val emer_relationship_id: String = edtRelationship?.text.toString()
            val emer_street: String = edtAddress?.text.toString()
            val emer_street2: String = edtStreet?.text.toString()
            val emer_place: String = edtPlace?.text.toString()
            val emer_city: String = edtCity?.text.toString()
            val emer_district_id: String = edtDistrict?.text.toString()
            val emer_state_id: String = edtState?.text.toString()
            val emer_country_id: String = edtCountry?.text.toString()
            val emer_zip: String = edtZip?.text.toString()

            // The JSON is built before validation runs. When validation fails, the built object is
            // simply dropped and nothing is sent.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("member_id", memberId)
                jsonObject.put("emer_name", emer_name)
                jsonObject.put("emer_phone", emer_phone)
                // The id fields come from the memberBasic*Id properties, not from the text read
                // above. Those properties are set by onClickDropDown and reset when this dialog
                // opens, so a field left unpicked sends 0.
                jsonObject.put("emer_relationship_id", memberBasicEmergencyRelationId)
                jsonObject.put("emer_street", emer_street)
                jsonObject.put("emer_street2", emer_street2)
                jsonObject.put("emer_place", emer_place)
                jsonObject.put("emer_city", emer_city)
                jsonObject.put("emer_district_id", memberBasicNativeDistrictId)
                jsonObject.put("emer_state_id", memberBasicParishStateId)
                jsonObject.put("emer_country_id", memberBasicParishCountryId)
                jsonObject.put("emer_zip", emer_zip)

                // Only the name is validated. On success the keyboard is hidden and the dialog
                // stays open until createEmergencyContactService reports success.
                if (isValidEmergencyInfo(emer_name, dialog)) {
                    Utils.hideKeyboard(mActivity)

                    createEmergencyContactService(jsonObject, dialog)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Cancelling dismisses without clearing the picked ids; the next time the add dialog
        // opens, addEmergencyContact resets them.
        val btn_no = dialog.findViewById<View>(R.id.btn_no)!!
        btn_no.setOnClickListener {
            dialog.dismiss()
        }

    }


    /**
     * Fetches every relationship record, with only the name field, and wraps each one as a bean
     * typed "EmergencyRelationship" so that onClickDropDown routes the pick to edtRelationship and
     * memberBasicEmergencyRelationId. The picker opens only once the response arrives.
     */
    private fun callEditBasicEmergencyRelationship(
        bean: EmergencyContactModelItem?,
        edtEmergencyRelationship: EditText,
        s: String
    ) {


        // Shows the activity-wide progress overlay; the success, failure and error branches below
        // each hide it again.
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true);
        // The URL is the DOMAIN_URL string resource followed by a path whose query keeps its
        // brackets and quotes unencoded.
        val odooEmergencyRelationshipUrl: String = mContext!!.resources.getString(R.string.DOMAIN_URL)+ "search_read/res.member.relationship?fields=['name']"

        val relationshipRequest = object : JsonObjectRequest(
            Request.Method.GET,
            odooEmergencyRelationshipUrl, null,
            Response.Listener<JSONObject> { response ->
                mEditExpandaleRelParish = ArrayList()
                // The server wraps its replies as status, data and message. Any status other than
                // "success" shows the server's message instead, and optString gives "" when the
                // message is absent.
                if (response.optString("status") == "success") {
                    try {
                        val records = response.getJSONArray("data")
                        // An empty data array opens no picker; the overlay is hidden and the user
                        // sees nothing else happen.
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                val recordsData = records.getJSONObject(i)
                                val recordsId = recordsData.getInt("id")
                                val recordsName = recordsData.getString("name")
                                val item = MemberEditCommonBean(
                                    recordsId,
                                    recordsName,
                                    "EmergencyRelationship"
                                )
                                mEditExpandaleRelParish!!.add(item)
                            }
                            if (mEditExpandaleRelParish != null) {
                                // Records the id of the entry whose name matches the bean's
                                // relationship name, and sizes arrayEmergencyRelationship to the
                                // number of entries.
                                for (i in mEditExpandaleRelParish!!.indices) {
                                    if (mEditExpandaleRelParish!![i].name === bean!!.emer_relationship_name) {
                                        mEditExpandaleRelParishId = mEditExpandaleRelParish!![i].id
                                    }
                                    arrayEmergencyRelationship = arrayOfNulls(mEditExpandaleRelParish!!.size)
                                }
                                // The header s here is "Select Emergency Relationship", which
                                // loadDropDownsDialog uses only to choose the search hint.
                                loadDropDownsDialog(mEditExpandaleRelParish!!, s)
                            }
                        }
                        Utils.showProgressView(
                            mActivity!!.window,
                            mActivity!!.findViewById(R.id.progressView),
                            false
                        )
                    } catch (e: JSONException) {
                        // A record without an integer id or a string name throws here; the loop
                        // stops, and no picker opens for that response.
                        e.printStackTrace()
                    }
                    Utils.showProgressView( mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                } else {
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView( mActivity!!.window, mActivity!!.findViewById(R.id.progressView),
                    false )
                // Runs for network, timeout and server-side errors once Volley has used up its
                // retries.
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(relationshipRequest)
        // DefaultRetryPolicy(5000, 1, 1.0f) means a 5000 ms first timeout and one retry. The
        // backoff adds timeout × 1.0, so the retry waits 10000 ms, and the worst case is about 15
        // s before the error listener runs.
        relationshipRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
    }


    /**
     * Returns false and puts an error on the name field when the name is empty. TextUtils.isEmpty
     * is only true for null or "", so a name made only of spaces, or the text "null", passes.
     */
    private fun isValidEmergencyInfo(emer_name: String, dialog: AlertDialog): Boolean {
        var isValidFirstNameField = true

        if (TextUtils.isEmpty(emer_name)) {
            var memberFirstName: EditText = dialog.findViewById<EditText>(R.id.edtName)!!
            memberFirstName.error = "Please Enter Name"
            isValidFirstNameField = false
        }
        return isValidFirstNameField
    }

    /**
     * GETs every contact whose member_id equals id, requesting only the fields listed in the URL.
     * Each record becomes an EmergencyContactModelItem, and a new adapter is built over
     * emergencyList each time.
     */
    private fun getEmergencyContactData(id: Int) {
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val odooEmergencyContactUrl: String =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "search_read/emergency.contact.info?domain=[('member_id','=',$id)]&fields=['emer_name','emer_phone','emer_relationship_id','emer_street','emer_street2','emer_place','emer_city','emer_district_id','emer_state_id','emer_country_id','emer_zip']"

        val contactsRequest = object : JsonObjectRequest(
            Request.Method.GET,
            odooEmergencyContactUrl, null,
            Response.Listener<JSONObject> { response ->
                if (response.optString("status") == "success") {
                    // The list is cleared only on a success status, so a failed or erroring fetch
                    // leaves the previous rows on screen.
                    emergencyList.clear()
                    try {
                        val records = response.getJSONArray("data")
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                val recordsData = records.getJSONObject(i)
                                val recordsId = recordsData.getInt("id")
                                // getString requires each key. A missing key throws JSONException,
                                // which ends the loop in the outer catch with only the earlier
                                // records added. A non-string value such as false is turned into
                                // its text, for example "false".
                                val recordsName = recordsData.getString("emer_name")
                                val recordsPhone = recordsData.getString("emer_phone")
                                val recordsEmerStreet = recordsData.getString("emer_street")
                                val recordsEmerStreet2 = recordsData.getString("emer_street2")
                                val recordsEmerPlace = recordsData.getString("emer_place")
                                val recordsEmerCity = recordsData.getString("emer_city")
                                val recordsEmerZip = recordsData.getString("emer_zip")

                                // Many-to-one fields arrive as [id, name]; missing or malformed values keep the defaults.
                                var recordsToggleEmerDistrictId = 0
                                var recordsToggleEmerDistrict = ""
                                try {
                                    val recordsToggleEmerDistrictArray =
                                        recordsData.getJSONArray("emer_district_id")
                                    if (recordsToggleEmerDistrictArray != null) {
                                        // For a value such as [12, "North"], this yields id 12 and
                                        // name "North". When the value is not an array,
                                        // getJSONArray throws, and the empty catch keeps 0 and "".
                                        recordsToggleEmerDistrictId =
                                            recordsToggleEmerDistrictArray.getInt(0)
                                        recordsToggleEmerDistrict =
                                            recordsToggleEmerDistrictArray.getString(1)
                                    }
                                } catch (e: Exception) {
                                }

                                var recordsToggleEmerRelationId = 0
                                var recordsToggleEmerRelation: String = ""
                                try {
                                    val recordsToggleEmerRelationArray =
                                        recordsData.getJSONArray("emer_relationship_id")
                                    if (recordsToggleEmerRelationArray != null) {
                                        recordsToggleEmerRelationId =
                                            recordsToggleEmerRelationArray.getInt(0)
                                        recordsToggleEmerRelation =
                                            recordsToggleEmerRelationArray.getString(1)
                                    }
                                } catch (e: Exception) {
                                }

                                var recordsToggleEmerStateId = 0
                                var recordsToggleEmerState = ""
                                try {
                                    val recordsToggleEmerStateArray =
                                        recordsData.getJSONArray("emer_state_id")
                                    if (recordsToggleEmerStateArray != null) {
                                        recordsToggleEmerStateId =
                                            recordsToggleEmerStateArray.getInt(0)
                                        recordsToggleEmerState =
                                            recordsToggleEmerStateArray.getString(1)
                                    }
                                } catch (e: Exception) {
                                }

                                var recordsToggleEmerCountryId = 0
                                var recordsToggleEmerCountry = ""
                                try {
                                    val recordsToggleEmerCountryArray =
                                        recordsData.getJSONArray("emer_country_id")
                                    if (recordsToggleEmerCountryArray != null) {
                                        recordsToggleEmerCountryId =
                                            recordsToggleEmerCountryArray.getInt(0)
                                        recordsToggleEmerCountry =
                                            recordsToggleEmerCountryArray.getString(1)
                                    }
                                } catch (e: Exception) {
                                }

                                // The arguments are positional and must follow the constructor
                                // order: city, country id and name, district id and name, contact
                                // name, phone, place, relationship id and name, state id and name,
                                // street, street2, zip, and finally the record id.
                                val contactItem = EmergencyContactModelItem(
                                    Utils.isData( recordsEmerCity),
                                    recordsToggleEmerCountryId,
                                    Utils.isData(recordsToggleEmerCountry),
                                    recordsToggleEmerDistrictId,
                                    Utils.isData(recordsToggleEmerDistrict),
                                    Utils.isData(recordsName),
                                    Utils.isData(recordsPhone),
                                    Utils.isData(recordsEmerPlace),
                                    recordsToggleEmerRelationId,
                                    Utils.isData(recordsToggleEmerRelation),
                                    recordsToggleEmerStateId,
                                    Utils.isData(recordsToggleEmerState),
                                    Utils.isData(recordsEmerStreet),
                                    Utils.isData(recordsEmerStreet2),
                                    Utils.isData(recordsEmerZip),
                                    recordsId
                                )

                                // beans is overwritten on each pass, so after the loop it holds
                                // the last record in the response.
                                beans = contactItem
                                emergencyList.add(contactItem)
                            }
                            binding.noData.visibility =  View.GONE
                            binding.emergencyRecycler.visibility =  View.VISIBLE
                            // A new layout manager, item animator and adapter are installed on
                            // every successful non-empty fetch instead of notifying the existing
                            // adapter.
                            val eLayoutManager = LinearLayoutManager(
                                mContext, LinearLayoutManager.VERTICAL, false
                            )
                            binding.emergencyRecycler.setLayoutManager(eLayoutManager)
                            binding.emergencyRecycler.setItemAnimator(DefaultItemAnimator())
                            // Passing this fragment as the click listener is what sends each row's
                            // menu tap to onClickEmergency with that row's bean.
                            mAdapter = EmergencyAdapter(mContext!!, this@EmergencyContactFragment, emergencyList)
                            binding.emergencyRecycler.adapter = mAdapter

                        } else {
                            // An empty data array hides the list and shows the noData view.
                            // emergencyList has already been cleared at this point.
                            binding.emergencyRecycler.visibility = View.GONE
                            binding.noData.visibility = View.VISIBLE
                        }
                        Utils.showProgressView(
                            mActivity!!.window,
                            mActivity!!.findViewById(R.id.progressView),
                            false
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView(
                    mActivity!!.window,
                    mActivity!!.findViewById(R.id.progressView),
                    false
                )
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(contactsRequest)
        contactsRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
    }


    /**
     * POSTs a new contact whose fields travel URL-encoded in the query string; no request body is
     * sent. On success it refreshes the list, closes the add dialog and shows a toast. Otherwise
     * it hides the dialog's progress bar and leaves the dialog open so the user can try again.
     */
    private fun createEmergencyContactService(jsonObject: JSONObject, dlg: AlertDialog) {
        try {
            Utils.showProgressView(
                mActivity?.window,
                mActivity?.findViewById(R.id.progressView),
                true
            )

            // Uri.encode percent-encodes the whole JSON so that braces, quotes and commas survive
            // in the query string; for example, {"member_id":5} becomes %7B%22member_id%22%3A5%7D.
            // With a null mContext, the nullable string concatenation puts the text "null" in
            // place of the domain.
            val odooCreateEmergencyContactUrl: String =
                mContext?.resources?.getString(R.string.DOMAIN_URL) + "create/emergency.contact.info?values=" + Uri.encode(jsonObject.toString())

            val createEmergencyContactRequest = object : JsonObjectRequest(
                Request.Method.POST,
                odooCreateEmergencyContactUrl, null,
                Response.Listener<JSONObject> { response ->

                    val status = response.optString("status")
                    val message = response.optString("message")
                    if (status == "success") {
                        Utils.hideKeyboard(mActivity)

                        // The refresh is queued before the dialog is dismissed, and its response
                        // redraws the list once it arrives.
                        getEmergencyContactData(memberId)
                        dlg.dismiss()
                        Toast.makeText(
                            mContext,
                            "Emergency Contact Created Successfully ...", Toast.LENGTH_SHORT
                        ).show()

                        // The !! requires the add layout to contain idDialogProgressBar; the
                        // success, failure and error branches all look it up.
                        val idDialogProgressBar = dlg.findViewById<View>(R.id.idDialogProgressBar)!!
                        idDialogProgressBar.visibility = View.GONE
                        dlg.dismiss()
                        Utils.showProgressView(
                            mActivity?.window,
                            mActivity?.findViewById(R.id.progressView),
                            false
                        )
                    } else {
                        Utils.showProgressView(
                            mActivity?.window,
                            mActivity?.findViewById(R.id.progressView),
                            false
                        )
                        val idDialogProgressBar = dlg.findViewById<View>(R.id.idDialogProgressBar)!!
                        idDialogProgressBar.visibility = View.GONE
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                },
                Response.ErrorListener { error ->
                    Utils.showProgressView(
                        mActivity?.window,
                        mActivity?.findViewById(R.id.progressView),
                        false
                    )
                    val idDialogProgressBar = dlg.findViewById<View>(R.id.idDialogProgressBar)!!
                    idDialogProgressBar.visibility = View.GONE
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                        .show()
                    Log.d("DATA", "onErrorResponse: $error")
                }) {
            }

            WebApiRequest.getInstance(mContext).addToRequestQueue(createEmergencyContactRequest)
            Utils.retryPolicy(createEmergencyContactRequest)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Dispatches on the menu item's title text, so the titles in profile_edit_delete_menu must
     * stay exactly "Edit" and "Delete". Any other title shows a "Failed" toast.
     */
    private fun showPopupEditDeleteList(bean: EmergencyContactModelItem, menuView: TextView) {

        val wrapper = ContextThemeWrapper(context, R.style.AppTheme_PopupOverlay)
        // The popup is anchored to the row's menu view and themed through the popup overlay style.
        val popup = PopupMenu(wrapper, menuView)
        popup.menuInflater.inflate(R.menu.profile_edit_delete_menu, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            if (item.title == "Edit") {

                val bundle = Bundle()
                bundle.putInt("id", bean.id)

                editEmergencyContactDialog(bean)
            } else if (item.title == "Delete") {
                showDeleteAlertDialog(bean)
            } else {
                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the menu click as handled.
            true
        }
        popup.show() // showing popup menu
    }



    /**
     * Unlike the add dialog, this one keeps the builder's setCancelable(false). The back key
     * therefore does not close it; only btn_no or a successful update does.
     */
    @SuppressLint("MissingInflatedId")
    private fun editEmergencyContactDialog(bean: EmergencyContactModelItem) {
        val dialogBuilder = AlertDialog.Builder(mContext!!, R.style.Theme_AppCompat_Dialog)
            .setCancelable(false)
        dialogBuilder.setView(R.layout.emergency_contact_edit_layout)
        val dialog = dialogBuilder.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialogcolor = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(dialogcolor, 20)
        dialog.window!!.setBackgroundDrawable(inset)

        // Must run after show() so that findViewById can find the edit layout's fields.
        getEmergencyContactUpdateDetail(dialog, bean)
    }

    /**
     * Prefills the edit dialog from the chosen contact and seeds the four ids from it, so that
     * pickers the user never touches still send the contact's current ids. It also repoints the
     * shared fields at this dialog and wires submit to updateEmergencyContactService with the
     * contact's record id.
     */
    private fun getEmergencyContactUpdateDetail(dialog: AlertDialog,
                                                bean: EmergencyContactModelItem) {

        val edtName = dialog.findViewById<EditText>(R.id.edtName)
        val edtPhone = dialog.findViewById<EditText>(R.id.edtPhone)
        var edtRelationship = dialog.findViewById<EditText>(R.id.edtRelationship)
        val edtAddress = dialog.findViewById<EditText>(R.id.edtAddress)
        val edtAddress2 = dialog.findViewById<EditText>(R.id.edtStreet)
        val edtPlace = dialog.findViewById<EditText>(R.id.edtPlace)
        val edtCity = dialog.findViewById<EditText>(R.id.edtCity)
        var edtDistrict = dialog.findViewById<EditText>(R.id.edtDistrict)
        var edtState = dialog.findViewById<EditText>(R.id.edtState)
        var edtCountry = dialog.findViewById<EditText>(R.id.edtCountry)
        val edtZip = dialog.findViewById<EditText>(R.id.edtZip)

        // The fields show whatever text the bean carries, which can include placeholders that the
        // submit handler strips before sending.
        edtName?.setText(bean.emer_name)
        edtPhone?.setText(bean.emer_phone)
        edtRelationship?.setText(bean.emer_relationship_name)
        edtAddress?.setText(bean.emer_street)
        edtAddress2?.setText(bean.emer_street2)
        edtPlace?.setText(bean.emer_place)
        edtCity?.setText(bean.emer_city)
        edtDistrict?.setText(bean.emer_district_name)
        edtState?.setText(bean.emer_state_name)
        edtCountry?.setText(bean.emer_country_name)
        edtZip?.setText(bean.emer_zip)

        // Repointing the shared properties makes onClickDropDown write the picked names into this
        // edit dialog rather than into a previously opened add dialog.
        this.edtRelationship = dialog.findViewById(R.id.edtRelationship)!!
        this.edtState = dialog.findViewById(R.id.edtState)!!
        this.edtCountry = dialog.findViewById(R.id.edtCountry)!!
        this.edtDistrict = dialog.findViewById(R.id.edtDistrict)!!

        // A contact whose district was missing in the fetch has id 0 here. Unless the user picks a
        // district, the update then leaves emer_district_id out, so the server keeps its value.
        memberBasicNativeDistrictId = bean.emer_district_id
        edtDistrict = dialog.findViewById<EditText>(R.id.edtDistrict)
        // The local edtDistrict declared above shadows the property, and the click closure reads
        // that local variable.
        edtDistrict?.setOnClickListener {
            if(edtDistrict!= null) {
                callEditEmergencyContactDistrict(
                    beans, edtDistrict!!, "Select Native District",
                )
            }
        }

        memberBasicEmergencyRelationId = bean.emer_relationship_id
        edtRelationship = dialog.findViewById<EditText>(R.id.edtRelationship)
        edtRelationship?.setOnClickListener {
            if(edtRelationship!= null) {
                callEditBasicEmergencyRelationship(
                    beans, edtRelationship!!, "Select Emergency Relationship",
                )
            }
        }

        memberBasicParishStateId = bean.emer_state_id
        edtState = dialog.findViewById<EditText>(R.id.edtState)
        edtState?.setOnClickListener {
            // The view is looked up again on each tap, and the local variable is reassigned to the
            // result before the state lookup is called.
            if(dialog.findViewById<EditText>(R.id.edtState) != null) {
                edtState = dialog.findViewById<EditText>(R.id.edtState)
                if(edtState!= null) {
                    callEditBasicMemberParishState(
                        beans, edtState!!, "Select Home State",
                    )
                }
            }
        }

        memberBasicParishCountryId = bean.emer_country_id
        edtCountry = dialog.findViewById<EditText>(R.id.edtCountry)
        edtCountry?.setOnClickListener {
            if(dialog.findViewById<EditText>(R.id.edtCountry) != null) {
                edtCountry = dialog.findViewById<EditText>(R.id.edtCountry)
                if(edtCountry!= null) {
                    callEditBasicMemberEmergencyCountry(
                        beans, edtCountry!!, "Select Home Country",
                    )
                }
            }
        }

        val btn_no = dialog.findViewById<View>(R.id.btn_no)!!
        btn_no.setOnClickListener {
            dialog.dismiss()
        }

        val btn_yes = dialog.findViewById<View>(R.id.btn_yes)!!
        // The submit handler builds only the changed-or-known fields and sends them to the write
        // endpoint for bean.id.
        btn_yes.setOnClickListener {
            // preventing multiple click or restrict fast double clicking.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }

            lastClickTime = SystemClock.elapsedRealtime()

            val mEmName: String = edtName?.text.toString()
            val mEmPhone: String = edtPhone?.text.toString()
            val mEmRelationship: String = edtRelationship?.text.toString()
            val mEmAddress1: String = edtAddress?.text.toString()
            val mEmAddress2: String = edtAddress2?.text.toString()
            val mEmPlace: String = edtPlace?.text.toString()
            val mEmCity: String = edtCity?.text.toString()
            val mEmDistrict: String = edtDistrict?.text.toString()
            val mEmState: String = edtState?.text.toString()
            val mEmCountry: String = edtCountry?.text.toString()
            val mEmZip: String = edtZip?.text.toString()


            val jsonObject = JSONObject()

            try {
                // member_id is only sent when positive, so a fragment opened without a memberId
                // argument does not move the contact to member 0.
                if (memberId > 0) {
                    jsonObject.put("member_id", memberId)
                }
                jsonObject.put("emer_name", mEmName)
                jsonObject.put("emer_phone", mEmPhone)

                // Each id is sent only when positive. For example, a contact fetched without a
                // country has country id 0, so the key is left out; after the user picks a
                // country, its id is sent instead.
                if (memberBasicEmergencyRelationId > 0) {
                    jsonObject.put("emer_relationship_id", memberBasicEmergencyRelationId)
                }
                jsonObject.put("emer_street", mEmAddress1)
                jsonObject.put("emer_street2", mEmAddress2)
                jsonObject.put("emer_place", mEmPlace)
                jsonObject.put("emer_city", mEmCity)

                if (memberBasicNativeDistrictId > 0) {
                    jsonObject.put("emer_district_id", memberBasicNativeDistrictId)
                }

                if (memberBasicParishStateId > 0) {
                    jsonObject.put("emer_state_id", memberBasicParishStateId)
                }

                if (memberBasicParishCountryId > 0) {
                    jsonObject.put("emer_country_id", memberBasicParishCountryId)
                }

                jsonObject.put("emer_zip", mEmZip)
                // A field still showing the "-----" placeholder is left as it is on the server.
                for (key in arrayOf("emer_phone", "emer_street", "emer_street2", "emer_place", "emer_city", "emer_zip")) {
                    // The name is not in this list, so a name equal to "-----" is still sent.
                    // optString returns "" for a key that is absent, which never matches.
                    if (jsonObject.optString(key) == "-----") jsonObject.remove(key)
                }

                // Validation runs after the JSON is built. When it fails, the error shows on the
                // name field and no request is made.
                if (isValidEmergencyInfo(mEmName, dialog)) {
                    Utils.hideKeyboard(mActivity)
                    updateEmergencyContactService(jsonObject, dialog, bean.id)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }



    /**
     * POSTs the changed values for one record to the write endpoint, with ids=[id] and the
     * URL-encoded JSON in the query. It uses a StringRequest and parses the reply by hand, shows
     * the dialog's own progress bar instead of the activity overlay, and sets no retry policy, so
     * Volley's default applies.
     */
    private fun updateEmergencyContactService(jsonObject: JSONObject, dialog: AlertDialog, id: Int) {
        val updateEmergencyContactUrl =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "write/emergency.contact.info?ids=[" + id + "]&values=" + Uri.encode(jsonObject.toString())

        val idDialogProgressBar = dialog.findViewById<View>(R.id.idDialogProgressBar)!!
        idDialogProgressBar.visibility = View.VISIBLE

        val stringRequest = object : StringRequest(
            Request.Method.POST, updateEmergencyContactUrl,
            Response.Listener<String> { response ->
                try {
                    // getString requires both status and message. If either is missing, the catch
                    // only logs the exception and the dialog stays open.
                    val res = JSONObject(response)
                    val status = res.getString("status")
                    val message = res.getString("message")

                    if (status == "success") {
                        // The toast is prefixed with the stored "userName", or with nothing when
                        // that setting is unset.
                        Toast.makeText(
                            mContext, ApplicationSettings.read("userName", "") +
                                    " Emergency Contact Updated Successfully...", Toast.LENGTH_SHORT
                        ).show()

                        // The list refresh is queued before the edit dialog is dismissed.
                        getEmergencyContactData(memberId)

                        val idDialogProgressBar = dialog.findViewById<View>(R.id.idDialogProgressBar)!!
                        idDialogProgressBar.visibility = View.GONE
                        dialog.dismiss()

                    } else {
                        val idDialogProgressBar = dialog.findViewById<View>(R.id.idDialogProgressBar)!!
                        idDialogProgressBar.visibility = View.GONE
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                val idDialogProgressBar = dialog.findViewById<View>(R.id.idDialogProgressBar)!!
                idDialogProgressBar.visibility = View.GONE
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest)
    }

    /**
     * Reuses the error_dialog layout and overrides its title, message and button labels to form a
     * yes/no confirmation. Like the edit dialog, it cannot be closed with the back key.
     */
    private fun showDeleteAlertDialog(bean: EmergencyContactModelItem) {
        val dialogBuilder = AlertDialog.Builder(mContext!!, R.style.Theme_AppCompat_Dialog)
            .setCancelable(false)
        dialogBuilder.setView(R.layout.error_dialog)
        val dialog = dialogBuilder.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)!!
        txt_title.text = "Delete!"

        val txt_message = dialog.findViewById<TextView>(R.id.txt_message)!!
        txt_message.text = "Are you sure you want to delete this? "

        val btn_yes = dialog.findViewById<Button>(R.id.btn_yes)!!
        btn_yes.text = "Yes"

        val btn_no = dialog.findViewById<Button>(R.id.btn_no)!!
        btn_no.text = "No"

        val btn_yesView = dialog.findViewById<View>(R.id.btn_yes)!!
        btn_yesView.setOnClickListener {
            // The delete request is asynchronous, so the notifyDataSetChanged that follows runs on
            // the unchanged list. The row only disappears once the delete succeeds and
            // getEmergencyContactData reloads the list.
            deleteEmergencyContact(bean.id)
            mAdapter?.notifyDataSetChanged()
            dialog.dismiss()
        }

        val btn_noView = dialog.findViewById<View>(R.id.btn_no)!!
        btn_noView.setOnClickListener {
            dialog.dismiss()
            mAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Sends a DELETE to the unlink endpoint for this one record id. On success it shows a toast
     * and reloads the list. On a non-success status it only hides the overlay and shows no
     * message.
     */
    private fun deleteEmergencyContact(id: Int) {

        Utils.showProgressView(
            mActivity!!.window,
            mActivity!!.findViewById(R.id.progressView),
            true
        )
        val odooDeleteEmergencyContactUrl: String =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "unlink/emergency.contact.info?ids=[$id]"

        val deleteEmergencyContactRequest = object : JsonObjectRequest(
            Request.Method.DELETE,
            odooDeleteEmergencyContactUrl, null,
            Response.Listener<JSONObject> { response ->
                if (response.optString("status") == "success") {

                    Toast.makeText(mActivity, "Record Deleted successfully...", Toast.LENGTH_SHORT)
                        .show()

                    getEmergencyContactData(memberId)
                    Utils.showProgressView(
                        mActivity!!.window,
                        mActivity!!.findViewById(R.id.progressView),
                        false
                    )
                }
                Utils.showProgressView(
                    mActivity!!.window,
                    mActivity!!.findViewById(R.id.progressView),
                    false
                )
            }, Response.ErrorListener { error ->
                Utils.showProgressView(
                    mActivity!!.window,
                    mActivity!!.findViewById(R.id.progressView),
                    false
                )
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }
        WebApiRequest.getInstance(context).addToRequestQueue(deleteEmergencyContactRequest)

        // Same retry policy as the lookups: a 5000 ms first attempt and one retry at 10000 ms.
        deleteEmergencyContactRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
    }


    /**
     * Called by EmergencyAdapter when a row's menu view is tapped; the position is not used, and
     * profileEdit becomes the popup's anchor.
     */
    override fun onClickEmergency(
        bean: EmergencyContactModelItem,
        position: Int,
        profileEdit: TextView
    ) {
        showPopupEditDeleteList(bean, profileEdit)
    }

    /**
     * Fetches up to 2000 districts sorted by name from offset 0. The header s sets each item's
     * type: "Select Native District" gives NativeDistrict, "Select Home District" gives
     * HomeDistrict, and anything else gives ParishDistrict. onClickDropDown only acts on
     * NativeDistrict picks, and this fragment only passes "Select Native District".
     */
    private fun callEditEmergencyContactDistrict(
        bean: EmergencyContactModelItem?,
        edtNativeDistrict: EditText,
        s: String
    ) {
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val odooEmergencyDistrictUrl: String =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "search_read/res.state.district?fields=['name','state_id']&limit=2000&offset=0&order=name asc"

        val districtRequest = object : JsonObjectRequest(
            Request.Method.GET,
            odooEmergencyDistrictUrl, null,
            Response.Listener<JSONObject> { response ->
                mEditExpandaleDistrict = ArrayList()
                if (response.optString("status") == "success") {
                    try {
                        val records = response.getJSONArray("data")
                        var headerName = ""
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                val recordsData = records.getJSONObject(i)
                                val recordsId = recordsData.getInt("id")
                                val recordsName = recordsData.getString("name")
                                // The type is checked case-insensitively, once per record, so
                                // every item in one response gets the same type and the same
                                // header.
                                if (s.equals("Select Native District", ignoreCase = true)) {
                                    val item =
                                        MemberEditCommonBean(recordsId, recordsName, "NativeDistrict")
                                    mEditExpandaleDistrict!!.add(item)
                                    headerName = "Select Native District"

                                } else if (s.equals("Select Home District", ignoreCase = true)) {
                                    val item =
                                        MemberEditCommonBean(recordsId, recordsName, "HomeDistrict")
                                    mEditExpandaleDistrict!!.add(item)
                                    headerName = "Select Home District"

                                } else {
                                    val item =
                                        MemberEditCommonBean(recordsId, recordsName, "ParishDistrict")
                                    mEditExpandaleDistrict!!.add(item)
                                    headerName = "Select Parish District"
                                }
                            }
                            if (mEditExpandaleDistrict != null) {
                                for (i in mEditExpandaleDistrict!!.indices) {
                                    // Records the id of the district whose name matches the bean's
                                    // district name. The nested loop fills arrayNativeDistrict
                                    // with every district name in response order.
                                    if (mEditExpandaleDistrict!![i].name === bean!!.emer_district_name) {
                                        mEditExpandaleDistrictId = mEditExpandaleDistrict!![i].id
                                    }
                                    arrayNativeDistrict =
                                        Array(mEditExpandaleDistrict!!.size) { "" }

                                    for (i in mEditExpandaleDistrict!!.indices)
                                    {
                                        arrayNativeDistrict[i] = mEditExpandaleDistrict!![i].name
                                    }
                                }
                                // Passes the header chosen in the loop, which loadDropDownsDialog
                                // uses to pick the "Search District" hint.
                                loadDropDownsDialog(mEditExpandaleDistrict!!, headerName)
                            }
                        }

                        Utils.showProgressView(                             mActivity!!.window,                             mActivity!!.findViewById(R.id.progressView),                             false                         )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.showProgressView(                         mActivity!!.window,                         mActivity!!.findViewById(R.id.progressView),                         false                     )
                } else {
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(districtRequest)
        districtRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)

    }

    /**
     * Fetches up to 2000 states sorted by name. Items are only added when s equals "Select Home
     * State", ignoring case. With any other header, a non-empty response still opens the picker,
     * but with an empty list.
     */
    private fun callEditBasicMemberParishState(
        bean: EmergencyContactModelItem,
        edtState: EditText,
        s: String
    ) {
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val odooParishStateUrl: String =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "search_read/res.country.state?fields=['name','country_id']&limit=2000&offset=0&order=name asc"

        val stateRequest = object : JsonObjectRequest(
            Request.Method.GET,
            odooParishStateUrl, null,
            Response.Listener<JSONObject> { response ->
                mEditExpandaleParishState = ArrayList()
                if (response.optString("status") == "success") {
                    try {
                        val records = response.getJSONArray("data")
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                val recordsData = records.getJSONObject(i)
                                val recordsId = recordsData.getInt("id")
                                val recordsName = recordsData.getString("name")
                                if (s.equals("Select Home State", ignoreCase = true)) {
                                    val item =
                                        MemberEditCommonBean(recordsId, recordsName, "HomeState")
                                    mEditExpandaleParishState!!.add(item)
                                }
                            }
                            if (mEditExpandaleParishState != null) {
                                for (i in mEditExpandaleParishState!!.indices) {
                                    // Records the id of the state whose name matches the bean's
                                    // state name, and fills arrayState with every state name in
                                    // response order.
                                    if (mEditExpandaleParishState!![i].name === bean.emer_state_name) {
                                        mEditExpandaleParishStateId = mEditExpandaleParishState!![i].id
                                    }
                                    arrayState = Array(mEditExpandaleParishState!!.size) { "" }

                                    for (i in mEditExpandaleParishState!!.indices)
                                    {
                                        arrayState[i] = mEditExpandaleParishState!![i].name
                                    }
                                }
                                loadDropDownsDialog(mEditExpandaleParishState!!, s)
                            }
                        }
                        Utils.showProgressView(
                            mActivity!!.window,
                            mActivity!!.findViewById(R.id.progressView),
                            false
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.showProgressView(
                        mActivity!!.window,
                        mActivity!!.findViewById(R.id.progressView),
                        false
                    )
                } else {
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(stateRequest)
        stateRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
    }

    /**
     * Fetches up to 2000 countries. No order is sent, so the server's default ordering decides the
     * list order. Items are only built for "Select Home Country"; with any other header,
     * headerName stays "" and the picker opens empty.
     */
    private fun callEditBasicMemberEmergencyCountry(
        bean: EmergencyContactModelItem?,
        edtCountry: EditText,
        s: String
    ) {
        Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), true)
        val odooParishCountryUrl: String =
            mContext!!.resources.getString(R.string.DOMAIN_URL) + "search_read/res.country?fields=['name']&limit=2000&offset=0"

        val countryRequest = object : JsonObjectRequest(
            Request.Method.GET,
            odooParishCountryUrl, null,
            Response.Listener<JSONObject> { response ->
                mEditExpandaleParishCountry = ArrayList()
                if (response.optString("status") == "success") {
                    try {
                        val records = response.getJSONArray("data")
                        var headerName=""
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                val recordsData = records.getJSONObject(i)
                                val recordsId = recordsData.getInt("id")
                                val recordsName = recordsData.getString("name")
                                if (s.equals("Select Home Country", ignoreCase = true)) {
                                    val item =
                                        MemberEditCommonBean(recordsId, recordsName, "HomeCountry")
                                    mEditExpandaleParishCountry!!.add(item)
                                    headerName="Select Home Country"
                                }
                            }
                            if (mEditExpandaleParishCountry != null) {
                                for (i in mEditExpandaleParishCountry!!.indices) {
                                    // Records the id of the country whose name matches the bean's
                                    // country name, and fills arrayCountry with every country name
                                    // in response order.
                                    if (mEditExpandaleParishCountry!![i].name === bean!!.emer_country_name) {
                                        mEditExpandaleParishCountryId =
                                            mEditExpandaleParishCountry!![i].id
                                    }
                                    arrayCountry = Array(mEditExpandaleParishCountry!!.size) { "" }

                                    for (i in mEditExpandaleParishCountry!!.indices)
                                    {
                                        arrayCountry[i] = mEditExpandaleParishCountry!![i].name
                                    }
                                }
                                loadDropDownsDialog(mEditExpandaleParishCountry!!, headerName)
                            }
                        }
                        Utils.showProgressView(
                            mActivity!!.window,
                            mActivity!!.findViewById(R.id.progressView),
                            false
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.showProgressView(
                        mActivity!!.window,
                        mActivity!!.findViewById(R.id.progressView),
                        false
                    )
                } else {
                    Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                    Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                Utils.showProgressView(mActivity!!.window, mActivity!!.findViewById(R.id.progressView), false)
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT)
                    .show()
                Log.d("DATA", "onErrorResponse: $error")
            }) {
        }

        WebApiRequest.getInstance(mContext).addToRequestQueue(countryRequest)
        countryRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
    }

    /**
     * Builds and shows the searchable picker for a lookup list. The header s only selects the
     * search hint; an unknown header keeps the layout's own hint. The view is inflated with no
     * parent, and the dialog is stored in the dialog field so that onClickDropDown can close it
     * after a pick.
     */
    private fun loadDropDownsDialog(mDropDownHouseCommunityList: List<MemberEditCommonBean>, s: String) {
        val li = layoutInflater
        val promptsView = li.inflate(R.layout.member_edit_dialog_search, null)
        mRecyclerDropDownDialog = promptsView.findViewById(R.id.lst_message_group)
        val searchDropDown = promptsView.findViewById<EditText>(R.id.search)
        if (s.equals("Select Native District", ignoreCase = true)) {
            searchDropDown.hint = "Search District"
        }else if (s.equals("Select Emergency Relationship", ignoreCase = true)) {
            searchDropDown.hint = "Search Emergency Relationship"
        }else if (s.equals("Select Home Country", ignoreCase = true))
        {
            searchDropDown.hint = "Search Country"
        }else if (s.equals("Select Home State", ignoreCase = true))
        {
            searchDropDown.hint = "Search State"
        }
        // A new MemberEditAdapter is built for every picker, with this fragment as the listener,
        // so that row taps arrive in onClickDropDown.
        mMemberEditAdapter =
            MemberEditAdapter(mDropDownHouseCommunityList, mContext, this@EmergencyContactFragment)
        mRecyclerDropDownDialog.itemAnimator = DefaultItemAnimator()
        mRecyclerDropDownDialog.adapter = mMemberEditAdapter
        searchDropDown.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (mMemberEditAdapter != null) {
                    // android.widget.Filter runs its filtering on a worker thread and publishes
                    // the results later on the main thread. The notifyDataSetChanged that follows
                    // therefore runs before the filtered results arrive.
                    mMemberEditAdapter!!.filter.filter(s)
                    mMemberEditAdapter!!.notifyDataSetChanged()
                }
            }

            // TextWatcher requires all three callbacks; only onTextChanged drives the search.
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        val alertDialogBuilder = AlertDialog.Builder(mContext!!)
        alertDialogBuilder.setView(promptsView)
        // The picker is cancelable, so closing it without a pick leaves both the field text and
        // its id unchanged.
        alertDialogBuilder.setCancelable(true)
        // create an alert dialog
        dialog = alertDialogBuilder.create()
        dialog!!.show()
    }

    /**
     * Routes a picked row by its dropDownType and writes the name into the matching shared field
     * and the id into the matching memberBasic*Id property, then closes the picker. A null bean
     * and the HomeDistrict or ParishDistrict types fall through without any change.
     */
    override fun onClickDropDown(bean: MemberEditCommonBean?, position: Int) {
        if (bean != null) {
            if (bean.dropDownType.equals("NativeDistrict", ignoreCase = true)) {
                // edtDistrict is nullable, so a missing district view skips only the text update;
                // the id is still recorded.
                edtDistrict?.setText(bean.name)
                memberBasicNativeDistrictId = bean.id
                dialog!!.dismiss()
            }else if (bean.dropDownType.equals("EmergencyRelationship", ignoreCase = true)) {
                edtRelationship.setText(bean.name)
                memberBasicEmergencyRelationId = bean.id
                dialog!!.dismiss()
            }else if (bean.dropDownType.equals("HomeState", ignoreCase = true))
            {
                edtState.setText(bean.name)
                memberBasicParishStateId = bean.id
                dialog!!.dismiss()
            }else if (bean.dropDownType.equals("HomeCountry", ignoreCase = true))
            {
                edtCountry.setText(bean.name)
                memberBasicParishCountryId = bean.id
                dialog!!.dismiss()
            }

        }
    }

    /**
     * Nullable, unlike the other shared fields, because the add dialog assigns it without !!. Both
     * the add and edit dialogs set it before their district picker can open.
     */
    private var edtDistrict: EditText? = null
}
