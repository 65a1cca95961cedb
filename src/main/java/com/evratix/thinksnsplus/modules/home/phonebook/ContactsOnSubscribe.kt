/*
 * Reads the device address book when subscribed and emits a single list, then completes. A contact
 * is kept only if it has a mobile number, and each kept entry stores that number with spaces and
 * hyphens stripped, along with the source contact. Any exception thrown during the query is passed
 * to onError rather than escaping call.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import com.github.tamir7.contacts.Contacts
import com.github.tamir7.contacts.PhoneNumber
import com.evratix.thinksnsplus.data.beans.ContactsBean
import rx.Observable
import rx.Subscriber

object ContactsOnSubscribe : Observable.OnSubscribe<MutableList<ContactsBean>> {
    override fun call(subscriber: Subscriber<in MutableList<ContactsBean>>) {
        // Once the subscriber has unsubscribed, the address book is not read and nothing is
        // emitted.
        if (!subscriber.isUnsubscribed) {
            try {
                var query = Contacts.getQuery()
                query.find()
                val result = query.find()
                val resultList = mutableListOf<ContactsBean>()
                for (r in result) {
                    val c = ContactsBean()
                    // only the first mobile number of each contact is used
                    for (number in r.phoneNumbers) {
                        if (number.type == PhoneNumber.Type.MOBILE) {
                            // For example, "123 45-67" becomes "1234567", which is the form later
                            // sent for user lookup.
                            c.phone =  number.number.replace(" ".toRegex(), "").replace("-".toRegex(), "")
                            c.contact = r
                            resultList.add(c)
                            break
                        }
                    }

                }
                subscriber.onNext(resultList)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }
}
