package courseadapter;

import com.evrodor.doctor.module.base.model.Combo;

/**
 * Taps on a combo card: the card opens the combo, its add button chooses it for the clinic.
 */
public interface OnComboClickListener {

    void onItemClick(Combo combo);

    void onAddClick(Combo combo);
}
