package com.dravelio.ring.health;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of the Today list. The type number picks the card's layout in BandDataAdapter and its
 * binder in ViewHolderFactory (1 bind prompt, 2 activity, 3 sleep, 6 blood oxygen, 8 heart rate,
 * 9 HRV, 11 stress, 12 workout records, 13 cycle, 14 bedtime reminder, 15 recovery, 17 daily tags,
 * 19 insight, 20 today insight, 21 detected workout, 22 blood pressure, 23 timed blood oxygen,
 * 24 timed stress, 25 skin temperature).
 */
public class BandDataItem implements MultiItemEntity {

    /**
     * Fixed at construction. Changing a card's type means replacing the item.
     */
    private final int type;

    public BandDataItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // BaseMultiItemQuickAdapter picks the layout registered with addItemType by this value.
        return type;
    }
}
