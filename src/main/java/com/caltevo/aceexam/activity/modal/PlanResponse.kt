/*
 * Every level is Serializable, so a Data can travel as an intent extra.
 */
package com.caltevo.aceexam.activity.modal

import java.io.Serializable

data class PlanResponse(val data: List<Data>) : Serializable {
    data class Data(val name: String, val title: String, val description: String, val plan: List<Plan>) : Serializable

    data class Plan(val price: String, val offer_price: String) : Serializable
}
