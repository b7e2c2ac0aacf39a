/*
 * Sorts medicines by reminder date in descending order, since each pair is compared as o2 against
 * o1.
 */
package com.brarozo;

import app.medicine.Medicine;
import java.util.Comparator;

class ScheduleDateComparator implements Comparator<Medicine> {

    final MedicationsLoadResponse owner;

    ScheduleDateComparator(MedicationsLoadResponse medicationsLoadResponse) {
        this.owner = medicationsLoadResponse;
    }

    @Override
    public int compare(Medicine o1, Medicine o2) {
        return o2.getReminderDate().compareTo(o1.getReminderDate());
    }
}
