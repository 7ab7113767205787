/*
 * Click listener that LeftDrawer puts on its main layout; its onClick takes no action.
 */
package fragment;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final LeftDrawer drawer;

    DrawerClickListener(LeftDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View view) {
    }
}
