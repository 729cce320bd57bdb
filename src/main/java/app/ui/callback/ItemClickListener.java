/*
 * Callback that receives the list position of a tapped item.
 */
package app.ui.callback;

public interface ItemClickListener {

    void onItemClick(int position);
}
