/*
 * Holds one emergency contact: name, phone and relationship, plus an address whose country, state
 * and district each come as both a numeric id and a display name.
 */
package com.selvatra.cristo.module.members.emergency

/**
 * As a data class, equality and copy compare all sixteen properties, id included.
 */
data class EmergencyContactModelItem(
    val emer_city: String,
    val emer_country_id: Int,
    val emer_country_name: String,
    val emer_district_id: Int,
    val emer_district_name: String,
    val emer_name: String,
    val emer_phone: String,
    val emer_place: String,
    val emer_relationship_id: Int,
    val emer_relationship_name: String,
    val emer_state_id: Int,
    val emer_state_name: String,
    val emer_street: String,
    val emer_street2: String,
    val emer_zip: String,
    val id: Int
)
