/*
 * A zero-thickness line widget for the ConstraintLayout solver, either horizontal or vertical,
 * with a single anchor. The anchor's position comes from a distance after the parent's start edge,
 * a distance before its far edge, or a fraction of the far edge. addToSolver turns these settings
 * into solver equations, and updateFromSolver then copies the solved anchor back into the widget's
 * position and stretches it across the parent. setOffset can pin a position in advance, and the
 * next addToSolver uses that pin once in place of the settings.
 */
package layout.constraint;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class Guideline extends ConstraintWidget {
    /**
     * Fraction of the far-edge value, used only when begin and end are both -1; -1 means unset.
     */
    public float percent=-1f;
    /**
     * Distance from the parent's left or top edge; -1 means unset, and a set value takes priority
     * over end and percent.
     */
    public int begin=-1;
    /**
     * Distance back from the parent's right or bottom edge, used only when begin is -1; -1 means
     * unset.
     */
    public int end=-1;
    /**
     * Field initializers run after the superclass constructor, so mTop already exists here; top
     * matches the default orientation 0, which is horizontal.
     */
    public ConstraintAnchor anchor=mTop;
    public int orientation=0;

    /**
     * Sends every anchor lookup to the single anchor by making it the only entry in mAnchors and
     * filling each slot of mListAnchors with it.
     */
    public Guideline(){
        mAnchors.clear();
        mAnchors.add(anchor);
        int size = mListAnchors.length;
        for(int i=0;i<size;i++){
            mListAnchors[i]=anchor;
        }
    }
    /**
     * Both axes report the same flag, which setOffset sets and addToSolver clears once it has used
     * the pin.
     */
    @Override
    public boolean isResolvedHorizontally() {
        return resolved;
    }

    /**
     * Copies the solved anchor value into the widget's position. For example, a vertical line
     * solved at 120 gets x 120, y 0, the parent's height and width 0. Nothing happens if there is
     * no parent.
     */
    @Override
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        //noinspection SuspiciousNameCombination
        if (mParent == null) {
            return;
        }

        int relativeBegin = system.getObjectVariableValue(anchor);

        if (orientation == VERTICAL) {
            mX = relativeBegin;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        } else {
            mX = 0;
            mY = relativeBegin;
            setWidth(mParent.getWidth());
            setHeight(0);
        }

    }

    /**
     * Pins the guideline at offset. The next addToSolver turns this into a plain equality and
     * clears resolved.
     */
    public void setOffset(int offset) {
        anchor.setFinalValue(offset);
        resolved = true;
    }

    /**
     * Adds this line's constraints to the solver. A pin from setOffset is used once as an absolute
     * equality; otherwise begin, then end, then percent decides, and if all three are -1 no
     * constraint is added.
     */
    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);

        // When the parent wraps its content in this axis, the line is also kept at or before the
        // far edge.
        boolean parentWrapContent = mParent != null && mParent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // A horizontal line is positioned along the vertical axis, so the parent's top and bottom
        // anchors and its vertical dimension behaviour replace the horizontal ones.
        if (orientation == HORIZONTAL) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            parentWrapContent = mParent != null && mParent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // The pinned value is an absolute position, not an offset from the parent's edge. The
        // wrap-content bounds still apply for begin and end, but a percent line gets none.
        if (resolved && anchor.hasFinalValue()) {
            SolverVariable guideline = system.createObjectVariable(anchor);
            system.addEquality(guideline, anchor.getFinalValue());
            SolverVariable farEdge;
            if (begin != -1) {
                if (parentWrapContent) {
                    farEdge = system.createObjectVariable(right);
                    system.addGreaterThan(farEdge, guideline, 0, SolverVariable.STRENGTH_EQUALITY);

                }
            } else if (end != -1) {
                if (parentWrapContent) {
                    farEdge = system.createObjectVariable(right);
                    system.addGreaterThan(guideline, system.createObjectVariable(left), 0, SolverVariable.STRENGTH_EQUALITY);
                    system.addGreaterThan(farEdge, guideline, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            }

            // Clearing the flag makes the next pass build from begin, end or percent again, unless
            // setOffset is called once more.
            resolved=false;
            return;
        }
        SolverVariable parentEdge;
        SolverVariable dimensionTarget;
        if (begin != -1) {
            dimensionTarget = system.createObjectVariable(anchor);
            parentEdge = system.createObjectVariable(left);
            // Fixed-strength equality: line = start edge + begin, so begin 48 with the start edge
            // at 0 places the line at 48.
            system.addEquality(dimensionTarget, parentEdge, begin, SolverVariable.STRENGTH_FIXED);
            if (parentWrapContent) {
                parentEdge = system.createObjectVariable(right);
                // A wrap-content parent has to grow so that its far edge stays at or beyond the
                // line.
                system.addGreaterThan(parentEdge, dimensionTarget, 0, SolverVariable.STRENGTH_EQUALITY);
            }
        } else {
            if (end != -1) {
                dimensionTarget = system.createObjectVariable(anchor);
                parentEdge = system.createObjectVariable(right);
                // The offset is negated so the line sits before the far edge: with the far edge at
                // 400 and end 48, the line lands at 352. In wrap content, the line is also kept
                // between both edges.
                system.addEquality(dimensionTarget, parentEdge, -end, SolverVariable.STRENGTH_FIXED);
                if (parentWrapContent) {
                    system.addGreaterThan(dimensionTarget, system.createObjectVariable(left), 0, SolverVariable.STRENGTH_EQUALITY);
                    system.addGreaterThan(parentEdge, dimensionTarget, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            } else {
                if (percent != -1) {
                    SolverVariable definedTarget = system.createObjectVariable(anchor);
                    dimensionTarget = system.createObjectVariable(right);
                    // The row reads percent × far edge − line = 0, so 0.25 with the far edge at
                    // 400 gives 100. The fraction applies to the far-edge variable, not to the
                    // parent's size, and no wrap-content bounds are added.
                    ArrayRow row = system.createRow();
                    row.variables.put(definedTarget, -1);
                    row.variables.put(dimensionTarget, percent);
                    system.addConstraint(row);
                }
            }
        }

    }
    @Override
    public boolean isResolvedVertically() {
        return resolved;
    }

    /**
     * Returns the anchor only for the pair of types along the line's own axis; the other pair and
     * every other type give null.
     */
    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Orientation 1 answers for anchor ordinals 1 and 3, orientation 0 for ordinals 2 and 4.
        switch (type.ordinal()) {
            case 1:
            case 3: {
                if (orientation == VERTICAL) {
                    return anchor;
                }
                return null;
            }
            case 2:
            case 4: {
                if (orientation == HORIZONTAL) {
                    return anchor;
                }

            }
        }
        return null;
    }


    /**
     * Returning true lets barriers include this widget.
     */
    @Override
    public boolean allowedInBarrier() {
        return true;
    }
    /**
     * Moves the single anchor to the left edge for a vertical line, or to the top edge otherwise.
     * It then points mAnchors and every mListAnchors slot at it, as the constructor does. Passing
     * the current orientation returns at once.
     */
    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();

        anchor = (this.orientation == VERTICAL) ? mLeft : mTop;

        mAnchors.add(anchor);
        final int size = mListAnchors.length;
        for (int i = 0; i < size; i++) {
            mListAnchors[i] = anchor;
        }
    }
    /**
     * Set by setOffset and cleared by addToSolver once it has used the pinned value; it starts as
     * false.
     */
    public boolean resolved;
}
