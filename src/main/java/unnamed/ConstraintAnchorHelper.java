/*
 * Resolves a guideline's position inside a dependency graph of anchor nodes. resolveAnchors links
 * the guideline's start node to its parent's start or end edge, choosing by whether relative
 * begin, relative end or only the percent is set, and makes the widget's own run edges depend on
 * that node. apply then resolves the percent case from the parent edge value, and updateDimension
 * copies the resolved value to the widget's x or y. The constructor resets both of the widget's
 * runs and takes the orientation from the guideline.
 */
package unnamed;

public class ConstraintAnchorHelper extends WidgetRunBase {
    public ConstraintAnchorHelper(LayoutWidget constraintWidget) {
        super(constraintWidget);
        // Clears both runs before this helper takes over the widget; the widget must be a
        // GuidelineWidget, or the cast below throws.
        constraintWidget.horizontalRun.reset();
        constraintWidget.verticalRun.reset();
        this.orientation = ((GuidelineWidget) constraintWidget).getOrientation();
    }

    public final void addTarget(AnchorNode anchor) {
        // Links the anchor to this start node in both directions, so resolving start can pass its
        // value on to it.
        this.start.dependencies.add(anchor);
        anchor.targets.add(this.start);
    }

    @Override
    public void apply(NodeDependency dependency) {
        AnchorNode startNode = this.start;
        // Acts only once the node is ready and still unresolved, so repeated calls do nothing.
        if (!startNode.readyToSolve || startNode.resolved) {
            return;
        }
        // The first target is the parent edge that resolveAnchors added.
        AnchorNode target = startNode.targets.get(0);
        GuidelineWidget helper = (GuidelineWidget) this.widget;
        // Rounds half up for non-negative values: an end value of 301 and a percent of 0.5 give
        // 150.5 + 0.5, truncated to 151.
        int value = (int) ((target.value * helper.getRelativePercent()) + 0.5f);
        this.start.resolve(value);
    }

    @Override
    public void reset() {
        this.start.clear();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void resolveAnchors() {
        GuidelineWidget helper = (GuidelineWidget) this.widget;
        int relativeBegin = helper.getRelativeBegin();
        int relativeEnd = helper.getRelativeEnd();
        helper.getRelativePercent();
        // Orientation 1 ties the guideline to the parent's horizontal run; any other value uses
        // the vertical run.
        if (helper.getOrientation() == 1) {
            // A value of -1 means unset; a set begin wins over end, and end wins over the percent.
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
                // The end offset becomes a negative margin from the parent's end edge: relativeEnd
                // 20 gives margin -20.
                this.start.margin = -relativeEnd;
            } else {
                // Percent case: no margin is set, and the node is flagged delegateToWidgetRun so
                // that apply computes the value from the first target.
                this.start.delegateToWidgetRun = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
            }
            // The widget's own start and end edges both follow this start node.
            addTarget(this.widget.horizontalRun.start);
            addTarget(this.widget.horizontalRun.end);
            return;
        }
        // Same choice as above, made against the parent's vertical run.
        if (relativeBegin != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(this.start);
            this.start.margin = relativeBegin;
        } else if (relativeEnd != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
            this.start.margin = -relativeEnd;
        } else {
            this.start.delegateToWidgetRun = true;
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
        }
        addTarget(this.widget.verticalRun.start);
        addTarget(this.widget.verticalRun.end);
    }

    @Override
    public void updateDimension() {
        int orientation = ((GuidelineWidget) this.widget).getOrientation();
        LayoutWidget guidelineWidget = this.widget;
        // Orientation 1 sets x, which matches the horizontal run chosen in resolveAnchors; any
        // other value sets y.
        if (orientation == 1) {
            guidelineWidget.setX(this.start.value);
            return;
        }
        guidelineWidget.setY(this.start.value);
    }
}
