/*
 * Dialog for entering a custom tag of a given ZenneVikType. Cancel closes it. Confirm builds a
 * ZenneVikItem from the typed text and passes it to the view model, then closes. showAddTag
 * creates the dialog and shows it in one call.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogAddZenneVikBinding;

import app.zennevik.ZenneVikItem;

public class ZenneVikAddTagDialog extends BaseDialog<DialogAddZenneVikBinding> {

    ZenneVikViewModel viewModel;

    /**
     * The type is captured by the confirm listener, so every tag added from this dialog instance
     * gets the type it was created with.
     */
    public ZenneVikAddTagDialog(Context context, ZenneVikViewModel viewModel, ZenneVikType type) {
        super(context);
        this.viewModel = viewModel;

        binding.tvAddTagCancel.setOnClickListener(this::onCancelClicked);
        binding.tvAddTagConfirm.setOnClickListener(v -> onConfirmClicked(type, viewModel, v));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(ZenneVikType tagType, ZenneVikViewModel viewModel, View view) {
        // With empty text the dialog stays open and nothing is added.
        if (!binding.etDailyAddTag.getText().toString().isEmpty()) {
            ZenneVikItem item = new ZenneVikItem();
            // A source index of -1 marks the item as typed by the user rather than taken from a
            // predefined tag array.
            item.setSourceArrayIndex(-1);
            item.setTagStr(binding.etDailyAddTag.getText().toString());
            item.setType(tagType);
            viewModel.addCustomTag(item);
            dismiss();
        }
    }

    public static void showAddTag(Context context, ZenneVikViewModel viewModel, ZenneVikType type) {
        ZenneVikAddTagDialog dialog = new ZenneVikAddTagDialog(context, viewModel, type);
        dialog.show();
    }

    @Override
    protected void initBinding() {

    }

    @Override
    protected DialogAddZenneVikBinding getViewBinding() {
        return DialogAddZenneVikBinding.inflate(getLayoutInflater());
    }
}
