/*
 * Holds the shared string constants. Many are pieces of request paths for a model-based remote
 * API, where a verb such as search_read, call, create, write or unlink is followed by a model name
 * and the query parameters fields=, domain=, args=, ids= or order=. The rest are plain key names
 * and role labels. Many request strings are halves meant to be joined: a search fragment stops
 * partway through a filter, a record id goes next, and the matching fields fragment closes the
 * filter. As interface fields they are implicitly public static final compile-time constants, so
 * other classes see a changed value only after they are recompiled.
 */
package com.selvatra.cristo.listener;

/**
 * Values use single-quoted, Python-style lists and tuples and are not URL-encoded; quotes,
 * brackets, commas and the spaces in some order and filter clauses are kept literally.
 */
public interface Keys {

    /**
     * USER_NAME through USER_MEMBER_KEY are plain key names, not request pieces. Several reuse
     * field names that also appear in the filters below (community_id, rel_province_id,
     * member_id), so one text serves both roles.
     */
    String USER_NAME = "userName";
    String USER_IMAGE = "";
    String USER_KEY = "user_key";
    String USER_COMMUNITY_KEY = "community_id";
    String USER_CONGREGATION_KEY = "institute_id";
    String USER_PROVINCE_KEY = "rel_province_id";
    String USER_INSTITUTION_KEY = "institution_id";
    String USER_MEMBER_KEY = "member_id";
    String APP_VERSION = "app/version";
    String COMMUNITY_MEMBERS_FIELDS = "&fields=['full_name','name','image_1920','last_name','membership_type','member_type','place_of_birth','unique_code','display_roles','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date','community_address']";
    /**
     * The call/<model>/<method> form invokes a server method rather than reading records. Paths
     * ending in args= expect the caller to append the argument list; CIRCULAR_ARGS has no "?", so
     * any parameters appended to it must start one.
     */
    String BIRTHDAY_ARGS = "call/res.member/api_get_birthday_details?args=";
    String CIRCULAR_ARGS = "call/cristo.circular/api_get_year_month_wise_circular";
    /**
     * Complete on its own: it names the fields but sets no domain or order, so the server decides
     * which events come back and in what order.
     */
    String EVENTS_SEARCH = "search_read/calendar.event?fields=['name','start_datetime','duration','location','start_date','stop_date','category']";
    /**
     * Joined directly with PROVINCIAL_CAL_FIELDS_MEMBERS, this gives a complete request with a
     * fixed literal args list and no runtime value. PROVINCIAL_PROGRAM_SEARCH and
     * PROVINCIAL_CAL_SEARCH hold the same text.
     */
    String PROVINCIAL_CAL_SEARCH = "search_read/calendar.event?args=";
    /**
     * Selects the calendar type by a numeric id, whereas the *_EVENT_FIELDS strings below match it
     * by type name.
     */
    String PROVINCIAL_CAL_FIELDS_MEMBERS = "['1970']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id','=',2)]";
    /**
     * The leading character tells where a fields fragment fits. "fields=" follows a search path
     * ending in "?". "&fields=" follows a domain that is already complete. ")]&fields=" closes an
     * id filter left open by its search fragment.
     */
    String MEMBER_INSTITUTE_LOGIN_FIELDS = "fields=['full_name','name','image_1920','last_name','middle_name','membership_type','display_roles','member_type','community_id','place_of_birth','unique_code','gender','dob','age','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date']";
    String MEMBER_INSTITUTE_LOGIN_SEARCH = "search_read/res.member?";
    String PROVINCIAL_PROGRAM_SEARCH = "search_read/calendar.event?args=";
    /**
     * Differs from COMMUNITY_FIELDS only by also asking for image_1920, so requests built with
     * COMMUNITY_FIELDS return no picture data.
     */
    String COMMUNITY_LIST_FIELDS = "&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
    String COMMUNITY_FIELDS = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
    /**
     * COMMUNITY_LIST_SEARCH and COMMUNITY_SEARCH hold the same text, as do
     * COMMUNITY_MEMBERS_SEARCH's siblings on res.member; only the fields fragment paired with each
     * one makes the requests differ.
     */
    String COMMUNITY_LIST_SEARCH = "search_read/res.community?";
    /**
     * Ends at "domain=", so the whole filter list goes next, followed by COMMUNITY_MEMBERS_FIELDS,
     * which opens with "&fields=".
     */
    String COMMUNITY_MEMBERS_SEARCH = "search_read/res.member?domain=";
    String COMMUNITY_SEARCH = "search_read/res.community?";
    String COMMUNITY_INSTITUTIONS_SEARCH = "search_read/res.institution?";
    /**
     * Example: COMMUNITY_USER_IMAGE_SEARCH + "42" + this gives
     * "search_read/res.community?domain=[('id','=',42)]&fields=['full_name','image_1920']".
     * Leaving out the id leaves "=',)]", which is not a valid filter.
     */
    String COMMUNITY_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String COMMUNITY_USER_IMAGE_SEARCH = "search_read/res.community?domain=[('id','=',";
    /**
     * Puts fields first and ends with "&domain=", so after COMMUNITY_INSTITUTIONS_SEARCH the
     * caller appends the whole domain list last.
     */
    String COMMUNITY_INSTITUTIONS_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=";
    String USER_LOGIN = "user/get_token";
    String PROVINCE_FIELDS = "&fields=['name','code','institute_type','superior_id','establishment_year','image_1920','house_id','email','mobile','phone','history','website']";
    String PROVINCE_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    /**
     * PROVINCE_USER_IMAGE_SEARCH and PROVINCE_HISTORY_SEARCH hold the same text; the fields
     * fragment decides whether image or history is returned.
     */
    String PROVINCE_USER_IMAGE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String PROVINCE_HISTORY_FIELDS = ")]&fields=['history']";
    String PROVINCE_HISTORY_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    /**
     * Adds "&order=name" after the field list, so results sort by name. Any parameter appended
     * after this string lands after the order clause.
     */
    String PROVINCE_MEMBERS_FIELDS = "&fields=['full_name','name','community_address','image_1920','last_name','membership_type','member_type','place_of_birth','unique_code','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','community_address','fhc_date']&order=name";
    String PROVINCE_MEMBERS_SEARCH = "search_read/res.member?";
    String PROVINCE_SEARCH = "search_read/res.religious.province?domain=";
    String PROVINCE_INSTITUTIONS_SEARCH = "search_read/res.institution?";
    /**
     * Ends with a bare "&" and carries no domain, so the caller must append at least one more
     * parameter, such as a domain. PROVINCE_FEAST_FIELDS and PROVINCE_COMMUNITY_FIELDS end the
     * same way.
     */
    String PROVINCE_INSTITUTIONS_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&";
    String PROVINCE_FEAST_SEARCH = "search_read/res.important.date?";
    String PROVINCE_FEAST_FIELDS = "fields=['name','day','month']&";
    /**
     * Ends inside an opening quote. Example: PROVINCE_EVENT_SEARCH + "5" + PROVINCE_EVENT_FIELDS
     * gives
     * "search_read/calendar.event?args=['5']&fields=[...]&domain=[('calendar_config_type_id.name','=','Province
     * Calendar'),('category','=','calendar')]&order=start_date asc".
     */
    String PROVINCE_EVENT_SEARCH = "search_read/calendar.event?args=['";
    /**
     * The four *_EVENT_FIELDS strings differ only in the calendar type name they match. The name
     * is compared as exact text, so it must equal the server's label character for character.
     */
    String PROVINCE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Province Calendar'),('category','=','calendar')]&order=start_date asc";
    String INSTITUTE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Institution Calendar'),('category','=','calendar')]&order=start_date asc";
    String HOUSE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Community Calendar'),('category','=','calendar')]&order=start_date asc";
    String MEMBER_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Member Calendar'),('category','=','calendar')]&order=start_date asc";
    /**
     * These three are bare endpoint names with no query string.
     */
    String NEW_PASSWORD_SEARCH = "set_password";
    String FORGET_PASSWORD_SEARCH = "forgot_password";
    String VERIFICATION_CODE_SEARCH = "confirm_verification_code";
    String FEAST_DAY_SEARCH = "call/res.member/api_get_feastday_details?args=";
    /**
     * A fixed literal argument list, so a request joined from FEAST_DAY_SEARCH and this string
     * needs no runtime value.
     */
    String FEAST_DAY_FIELDS = "[{'field_name':'rel_province_id','id':'1970'}]";
    String MEMBER_SEARCH = "search_read/res.member?";
    /**
     * Ends with "domain=" after the long field list, so the filter is appended last.
     * COMMUNITY_LOGIN_MEMBERS_FIELDS and MEMBER_LOGIN_EDIT_MEMBERS_FIELDS carry the same field
     * list, so an edit to one list should be made in all three.
     */
    String MEMBER_FIELDS = "fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']&domain=";
    String DASHBOARD_COUNT_SEARCH = "call/res.religious.province/api_get_data_count?args=";
    String DASHBOARD_SEARCH = "search_read/org.image?fields=['name','image_1920']&domain=";
    String MEMBER_MINISTRY_SEARCH = "call/res.member/api_get_member_ministry?";
    String COMMUNITY_MEMBER_LOGIN_SEARCH = "search_read/res.community?domain=[('id','=',";
    /**
     * Besides closing the id filter, this asks for at most 40 records from offset 0 and passes a
     * context dictionary. Callers that need later records must build the paging themselves.
     */
    String COMMUNITY_MEMBER_LOGIN_FIELDS = ")]&fields=['name','position_ids','ministry_ids','diocese_id','parish_id','image_1920','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=40&offset=0&context={'bypass':1}";
    String OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=";
    /**
     * Sorts by name ascending. The space in "name asc" stays literal in the string.
     */
    String OTHER_PROVINCE_FIELDS = "&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";
    String COMMUNITY_LOGIN_MEMBERS_SEARCH = "search_read/res.member?domain=[('community_id','=',";
    String COMMUNITY_LOGIN_MEMBERS_FIELDS = ")]&fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']";
    /**
     * Pairs with either MEMBER_LOGIN_MEMBERS_FIELDS or MEMBER_LOGIN_EDIT_MEMBERS_FIELDS; both
     * begin with ")]" to close this id filter, and the edit variant asks for many more fields.
     */
    String MEMBER_LOGIN_MEMBERS_SEARCH = "search_read/res.member?domain=[('id','=',";
    String PROVINCE_COMMUNITY_SEARCH = "search_read/res.community?";
    String PROVINCE_COMMUNITY_FIELDS = "fields=['name','position_ids','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile','history']&";
    String INSTITUTION_MEMBER_SEARCH = "call/res.member/api_get_institution_members?";
    /**
     * Unlike the other member-keyed pairs, MEMBER_HISTORY_FIELDS starts with "&fields=" and does
     * not close the filter, so the caller must append the member id and ")]" before it.
     */
    String MEMBER_HISTORY_SEARCH = "search_read/house.member?domain=[('member_id','=',";
    String EMERGENCY_CONTACT_SEARCH = "search_read/emergency.contact.info?domain=[('member_id','=',";
    String EDUCATION_SEARCH = "search_read/res.member.education?domain=[('member_id','=',";
    String INSTITUTION_SEARCH = "search_read/res.institution?";
    String NEWS_SEARCH = "search_read/res.news?";
    String MEMBER_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String MEMBER_USER_IMAGE_SEARCH = "search_read/res.member?domain=[('id','=',";
    String INSTITUTE_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String INSTITUTE_USER_IMAGE_SEARCH = "search_read/res.institution?domain=[('id','=',";
    String FAMILY_INFO_SEARCH = "search_read/res.religious.family?domain=[('member_id','=',";
    /**
     * The write and unlink paths (here and at EDIT_EVENTS_SEARCH, DELETE_EVENTS_SEARCH,
     * NEWS_DELETE_FIELDS) end at ids=, so the record ids go next.
     */
    String CHANGE_PASSWORD = "write/res.users?ids=";
    String ORDINATION_ARGS = "call/res.member/api_get_ordination_details?args=";
    String OBITUARY_ARGS = "call/res.member/api_get_death_members?args=";
    String FORMATION_SEARCH = "search_read/res.formation?domain=[('member_id','=',";
    String PROVINCE_TAB_VALUE = "province_tab_val";
    /**
     * The "=" variant ends before a single id. The _NEW_LIST variant ends after "in',[", so the
     * caller supplies comma-separated ids and the closing "])]".
     */
    String INSTITUTE_MEMBER_LOGIN_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','=',";
    String INSTITUTE_MEMBER_LOGIN_FIELDS_NEW_LIST = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','in',[";
    String INSTITUTE_MEMBER_LOGIN_SEARCH = "search_read/res.institution?";
    String PROVINCE_MEMBER_LOGIN_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String PROVINCE_MEMBER_LOGIN_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";
    /**
     * The "!=" filters here and in the OTHER_* strings below match every record except the given
     * id, so the id must be appended before the closing ")]" of the paired fields fragment.
     */
    String OTHER_PROVINCE_MEMBER_LOGIN_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    String OTHER_PROVINCE_MEMBER_LOGIN_FIELDS = ")]&fields=['name','code','image_1920','superior_id','establishment_year','house_id','email','mobile','phone','history','website']&order=name asc";
    String OTHER_COMMUNITY_MEMBER_LOGIN_SEARCH = "search_read/res.community?domain=[('id','!=',";
    String OTHER_COMMUNITY_MEMBER_LOGIN_FIELDS = ")]&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
    String OTHER_INSTITUTE_MEMBER_LOGIN_SEARCH = "search_read/res.institution?";
    String OTHER_INSTITUTE_MEMBER_LOGIN_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','!=',";
    String OTHER_INSTITUTE_MEMBER_LOGIN_FIELDS_NEW_LIST = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','in',[";
    String OTHER_MEMBER_FIELDS = "&fields=['full_name','street','street2','place','city','district_id','state_id','country_id','zip','email','community_id','role_ids','community_address']";
    /**
     * A complete filter on a different model with a fixed literal category code.
     * OTHER_MEMBER_FIELDS begins with "&fields=", so the two join directly with no id between
     * them.
     */
    String OTHER_MEMBER_SEARCH = "search_read/res.partner?domain=[('main_category_code','=','MR')]";
    String INSTITUTION_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=";
    /**
     * Starts with "),", so whatever comes before it must leave a filter tuple open after its
     * value. It then adds an active-status condition and closes the domain.
     */
    String INSTITUTION_MEMBER_FIELDS = "),('status','=','active')]&fields=['member_id','role_ids','date_from','date_to']";
    String PROFESSION_SEARCH = "search_read/res.profession?domain=[('member_id','=',";
    String HOLY_ORDER_SEARCH = "search_read/res.holyorder?domain=[('member_id','=',";
    /**
     * Both news fragments close an open condition and keep only records in state publish; this one
     * also requires is_house to be True and keeps literal spaces after its commas.
     */
    String NEWS_SEARCH_FIELDS = "),('is_house', '=', True),('state','=','publish')]&fields=['name','state','description','date']";
    String NEWS_SEARCH_OTHER_FIELDS = "),('state','=','publish')]&fields=['name','state','description','date']";
    String USER_ROLE = "user_role";
    /**
     * Create sends its values through args=, which the caller appends; edit and delete take ids=
     * instead.
     */
    String CREATE_EVENTS_SEARCH = "create/calendar.event?args=";
    String EDIT_EVENTS_SEARCH = "write/calendar.event?ids=";
    String DELETE_EVENTS_SEARCH = "unlink/calendar.event?ids=";
    String NEWS_MEMBER_LOGIN_SEARCH = "search_read/res.news?";
    /**
     * Ends inside a quoted field name, so the caller supplies the field name, the operator and
     * value, and the closing ")]".
     */
    String NEWS_MEMBER_LOGIN_FIELDS = "fields=['name','state','description']&domain=[('";
    String NEWS_DELETE_FIELDS = "unlink/res.news?ids=";
    String MEMBER_LOGIN_MEMBERS_FIELDS = ")]&fields=['full_name','name','image_1920','last_name','membership_type','role_ids','member_type','place_of_birth','unique_code','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date','community_address']";
    String MEMBER_LOGIN_EDIT_MEMBERS_FIELDS = ")]&fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']";
    /**
     * The COMMUNITY_LOGIN_* and INSTITUTE_LOGIN_* province strings below are pairwise identical in
     * value. The "=" search with the own-province fields returns one province; the "!=" search
     * with the other-province fields returns all other provinces sorted by name.
     */
    String COMMUNITY_LOGIN_OWN_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";
    String INSTITUTE_LOGIN_OWN_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";
    String COMMUNITY_LOGIN_OWN_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String INSTITUTE_LOGIN_OWN_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String COMMUNITY_LOGIN_OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    String INSTITUTE_LOGIN_OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    String COMMUNITY_LOGIN_OTHER_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";
    String INSTITUTE_LOGIN_OTHER_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";
    /**
     * These member detail fields each close the member_id filter opened by their *_SEARCH partner,
     * then fix a sort order, for example by start_year or year_of_passing ascending.
     */
    String FORMATION_FIELDS = ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";
    String EDUCATION_FIELDS = ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";
    String EMERGENCY_CONTACT_FIELDS = ")]&fields=['emer_name','emer_phone','emer_relationship_id','emer_street','emer_street2','emer_place','emer_city','emer_district_id','emer_state_id','emer_country_id','emer_zip']";
    String FAMILY_INFO_FIELDS = ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";
    String MEMBER_HISTORY_FIELDS = "&fields=['house_id','status','date_from','date_to','role_ids']";
    String PROFESSION_FIELDS = ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";
    String HOLY_ORDER_FIELDS = ")]&fields=['date','place','order','minister','state']&order=date asc";
    String COMMUNITY_LOGIN_INSTITUTE_SEARCH = "search_read/res.institution?";
    /**
     * Fields come first and the string ends with an open community_id filter, so the caller
     * appends the community id and ")]".
     */
    String COMMUNITY_LOGIN_INSTITUTE_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('community_id','=',";
    /**
     * Three pieces go in this order: this search, then the caller's opening of a filter and its
     * value, then COMMUNITY_FEAST_FIELDS_TYPE to add the feast_date condition and close the list,
     * then COMMUNITY_FEAST_FIELDS.
     */
    String COMMUNITY_FEAST_SEARCH = "search_read/res.important.date?domain=";
    String COMMUNITY_FEAST_FIELDS = "&fields=['name','day','month']";
    String COMMUNITY_FEAST_FIELDS_TYPE = "),('type','=','feast_date')]";
    String OTHER_INSTITUTION_ID_VALUE = "oth_institution_ids_value";
    String OTHER_INSTITUTION_ID = "oth_institution_ids";
    String OWN_INSTITUTION_ID = "own_institution_ids";
    String OWN_INSTITUTION_ID_VALUE = "own_institution_ids_value";
    String DEVICE_ID = "deviceId";
    /**
     * Extends COMMUNITY_FIELDS with superior_email and superior_mobile.
     */
    String COMMUNITY_FIELDS_ST_ANNE = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','superior_email','phone','mobile','superior_mobile']";
    String IS_REMEMBER = "isRemember";
    String IS_LOGIN = "isLogin";
    String IS_LOGOUT = "isLogout";
    String IS_MEMBER_EDIT_ENABLE = "isEditEnable";
    String USER_COMMUNITY = "user_community";
    /**
     * Role labels compared as literal text, including the slash and spaces. Comparing them with
     * String.equals is case-sensitive, so "member" would not match USER_ROLE_MEMBERS.
     */
    String USER_ROLE_COMMUNITY = "House/Community";
    String USER_ROLE_INSTITUTIONS = "Institution";
    String USER_ROLE_PROVINCE = "Religious Province";
    String USER_ROLE_MEMBERS = "Member";

    /**
     * Equals the standard HTTP Authorization header name.
     */
    String AUTHORIZATION = "Authorization";
    String TOKEN = "token";
    String UID = "uid";
    String TAB = "tab";

    String ISCOMMUNITYTAB = "communitytab";
    String ISPROVINCECOMMUNITYTAB = "communitydetailtab";
    /**
     * Holds the same value as TAB, so ISPROVINCETAB and TAB name one and the same key.
     */
    String ISPROVINCETAB = "tab";
    String COMMUNITY_GROUP_POS = "community_position";

    String COMMUNITY_CLICK_STATUS = "community_clicked";

    //Member
    String OTHER_MEMBERS_COUNT = "other_members";
    String OWN_MEMBERS_COUNT = "own_members";

    //institutions
    String OTHER_INSTITUTION_COUNT = "other_institution";
    String OWN_INSTITUTION_COUNT = "own_institution";

    //Province
    String OTHER_PROVINCE_COUNT = "other_province";
    String OWN_PROVINCE_COUNT = "own_province";

    //Community
    String OTHER_COMMUNITY_COUNT = "other_community";
    String OWN_COMMUNITY_COUNT = "own_community";

    /**
     * These key values are matched exactly as spelled, so changing any character addresses a
     * different key.
     */
    String INSTITUTIONS_CLICK_STATUS = "istitutions_clicked";

    String INSTITUTIONS_GROUP_POS = "istitutions_position";

    String OTHER_MEMBER_CLICK_STATUS = "other_member_clicked";
    String OTHER_MEMBER_POS = "other_member_position";

    /**
     * USERNAME and USER_NAME are separate constants with different values ("username" vs
     * "userName"), so they address different keys.
     */
    String USERNAME = "username";
    String PASSWORD = "password";
    String USERID = "userId";
    String MEMBERID = "memberId";

    /**
     * These short ids are separate keys from USER_COMMUNITY_KEY, USER_INSTITUTION_KEY and
     * USER_PROVINCE_KEY above, whose values are the server field names.
     */
    String USER_COMU_ID = "user_comu_id";
    String USER_INST_ID = "user_inst_id";
    String USER_PROV_ID = "user_prov_id";
}
