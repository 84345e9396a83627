/*
 * Tracks the vertical pull offset of a pull-to-refresh layout and answers threshold questions
 * about it. setCurrentPos keeps the previous value in lastPos, so the hasJust and hasCrossed
 * checks are true only on the one update that crosses a line. The keep-header line is headerHeight
 * times resistance; setHeaderHeight and setResistance recompute it, but writing the public fields
 * directly does not.
 */
package ptr.handler;

public class PtrIndicator {

    public final static int START_POS = 0;

    //下拉的偏移量
    public int offsetToKeepHeader = 0;
    public int currentPos = 0;
    public int lastPos = 0;
    public int pressedPos = 0;
    public int lastReleasePos = 0;
    public float resistance = 1.2f;
    public float ratioOfHeaderHeightToRefresh = 1.7f;
    public boolean pressed = false;
    public int customHeaderHeight = -1;
    public int headerHeight;

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public void updateOffsetToKeepHeader() {
        // For a 100 px header and a resistance of 1.2, the line sits at 120 px. It uses
        // headerHeight, not customHeaderHeight.
        this.offsetToKeepHeader = (int) (headerHeight * resistance);
    }

    public boolean hasCrossedKeepHeaderLine() {
        // With lastPos 110, currentPos 125 and a line at 120, this gives true; a following move to
        // 130 gives false.
        return lastPos < getOffsetToKeepHeader() && currentPos >= getOffsetToKeepHeader();
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getLastPos() {
        return lastPos;
    }

    public int getHeaderHeight() {
        // A customHeaderHeight of 0 or more overrides the measured height; the default of -1 means
        // there is no override.
        return customHeaderHeight >= 0 ? customHeaderHeight : headerHeight;
    }

    public int getOffsetToKeepHeader() {
        return offsetToKeepHeader;
    }

    public float getResistance() {
        return resistance;
    }

    public float getRatioOfHeaderHeightToRefresh() {
        return ratioOfHeaderHeightToRefresh;
    }

    public boolean isOverLastReleasePos() {
        return currentPos >= lastReleasePos;
    }

    public boolean hasJustBackToStart() {
        return lastPos != START_POS && isInStartPos();
    }

    public boolean hasJustLeftStart() {
        return lastPos == START_POS && isAboveStart();
    }

    public boolean hasJustReachedHeaderHeight() {
        // This compares with the measured headerHeight even when customHeaderHeight is set.
        return lastPos < headerHeight && currentPos >= headerHeight;
    }

    public boolean isAboveStart() {
        return currentPos > START_POS;
    }

    public boolean hasMovedSincePress() {
        return currentPos != pressedPos;
    }

    public boolean isAtPos(int pos) {
        return currentPos == pos;
    }

    public boolean isInStartPos() {
        return currentPos == START_POS;
    }

    public boolean isOverHeaderHeight() {
        return currentPos > getHeaderHeight();
    }

    public boolean isOverKeepHeaderOffset() {
        return currentPos >= getOffsetToKeepHeader();
    }

    public boolean isPressed() {
        return pressed;
    }

    public final void onMove(float x, float y) {

    }

    public void onPress(float x, float y) {
        pressed = true;
        // The position at press time is what hasMovedSincePress compares against.
        pressedPos = currentPos;
    }

    public void onRelease() {
        pressed = false;
    }

    public void recordReleasePos() {
        lastReleasePos = currentPos;
    }

    public final void setCurrentPos(int current) {
        lastPos = currentPos;
        currentPos = current;
        // onPosChanged is an empty hook for subclasses and is called after both fields are
        // updated.
        onPosChanged(current, lastPos);
    }

    public void onPosChanged(int current, int last) {

    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
        updateOffsetToKeepHeader();
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
        this.offsetToKeepHeader = (int) (headerHeight * resistance);
    }

    public boolean isInvalidPointId(int id) {
        return id < 0;
    }

}
