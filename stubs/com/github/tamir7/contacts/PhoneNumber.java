// Stand-in for the tamir7 Contacts library (com.github.tamir7.contacts), written for this project: one phone number of a contact.
package com.github.tamir7.contacts;

import android.provider.ContactsContract.CommonDataKinds.Phone;

public class PhoneNumber {
    public enum Type { MOBILE, OTHER }

    private final String number;
    private final Type type;

    PhoneNumber(String number, int phoneType) {
        this.number = number;
        this.type = phoneType == Phone.TYPE_MOBILE ? Type.MOBILE : Type.OTHER;
    }

    public Type getType() {
        return type;
    }

    /** The number as stored in the contact. */
    public String getNumber() {
        return number;
    }
}
