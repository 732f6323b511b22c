/*
 * Starts telephone intents from any context. FLAG_ACTIVITY_NEW_TASK is required when the context
 * is not an Activity.
 */
package com.draroza.library.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.draroza.library.AppPage
import com.draroza.library.R

object PhoneDialer {
    fun dial(context: Context, phone: String) {
        // A number equal to the customer_service_phone resource is logged as a customer-service
        // contact; any other number is logged as a passenger contact.
        if(phone==context.getString(R.string.customer_service_phone)){
            AnalyticsUtils.onEvent(AppPage.APP_CONTACT_CUSTOMERSERVICE.name)
        }else{
            AnalyticsUtils.onEvent(AppPage.APP_CONTACT_PASSENGERS.name)
        }
        // ACTION_DIAL only opens the dialer with the number filled in.
        val intent =  Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    fun call(context: Context, phone: String?) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission. A null phone
        // becomes the text "null" in the URI.
        val intent =  Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
