package app.ui;

import C1.G_2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final G_2 owner;
    public final int position;

    /**
     * kind sets the owner type: 0 needs an AppListAdapter, and any other value needs a z1.i_2. A
     * mismatch fails the cast in onClick.
     */
    public ItemClickListener(G_2 owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: app list item; otherwise an item of a selection list
        switch (this.kind) {
            case 0:
                ((AppListAdapter) this.owner).launchListener.b(this.position);
                return;
            default:
                z1.i_2 optionsAdapter = (z1.i_2) this.owner;
                int selectedIndex = optionsAdapter.f;
                int clickedIndex = this.position;
                z1.q_2 controller = optionsAdapter.g;
                // Clicking the entry that is already selected skips the change but still dismisses
                // the dialog.
                if (clickedIndex != selectedIndex) {
                    z1.q_2.a(controller, optionsAdapter.e[clickedIndex]);
                }
                controller.w.dismiss();
                return;
        }
    }
}
