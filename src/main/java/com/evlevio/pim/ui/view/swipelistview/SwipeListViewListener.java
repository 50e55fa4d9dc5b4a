package com.evlevio.pim.ui.view.swipelistview;

/**
 * Callbacks from a swipe list; positions are adapter positions of the affected row.
 */
public interface SwipeListViewListener {

    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    /**
     * Positions arrive sorted from highest to lowest, so removing them in order keeps the
     * remaining indexes valid.
     */
    void onDismiss(int[] reverseSortedPositions);

    /**
     * Called when the list reaches the last element of the list.
     */

    void onLastListItem();

    void onFirstListItem();

    /**
     * Called when the user changes the choice of an item.
     */

    void onChoiceChanged(int position, boolean selected);

    /**
     * Called when the user starts a choice.
     */

    void onChoiceStarted();

    /**
     * Called when the user finishes a choice.
     */

    void onChoiceEnded();

    /**
     * Called when user switches a different swipe mode
     * 
     * @param mode the requested swipe mode
     */
    int onChangeSwipeMode(int mode);
}
