/*
 * Stand-in for Anko's Context.startActivity<T>(vararg pairs) (org.jetbrains.anko, anko-commons),
 * which no registry serves: starts T with the pairs as intent extras.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has an unsupported type")
        }
    }
    startActivity(intent)
}
