/*
 * A constraint-layout widget for a guide line of zero thickness, horizontal when orientation is 0
 * and vertical when 1. It is placed in one of three mutually exclusive ways: a margin from the
 * parent's start edge, a margin from its end edge, or a fraction given by percent. -1 marks an
 * unused mode, and each setter resets the other two to -1. addConstraints turns the active mode
 * into solver rows on the single anchor, and addToSolver reads the solved position back and
 * stretches the widget across the parent.
 */
package unnamed;

public class Guideline extends ConstraintWidget {
   public ConstraintAnchor anchor;
   public int leftMargin;
   public float percent;
   public int rightMargin;
   public int startPadding;
   /**
    * 0 anchors the line to the top anchor and 1 to the left anchor, and setOrientation keeps the
    * anchor in step with this value.
    */
   public int orientation;

   public Guideline() {
      this.percent = -1.0F;
      this.leftMargin = -1;
      this.rightMargin = -1;
      this.anchor = this.topAnchor;
      this.orientation = 0;
      this.startPadding = 0;
      // Replaces the inherited anchor list with this one anchor and fills every listAnchors slot
      // with it, so all lookups through those collections reach the same anchor.
      this.anchors.clear();
      this.anchors.add(this.anchor);
      int count = this.listAnchors.length;

      for(int i = 0; i < count; ++i) {
         this.listAnchors[i] = this.anchor;
      }

   }

   @Override
   public void addToSolver(LinearSystem system) {
      // Without a parent nothing is set, because the span length comes from the parent.
      if (this.getParent() != null) {
         int position = system.getVariableValue(this.anchor);
         // A vertical line takes the solved value as x, the parent's full height and zero width.
         // For example, a solved value of 120 gives x = 120, width 0.
         if (this.orientation == 1) {
            this.setX(position);
            this.setY(0);
            this.setHeight(this.getParent().getHeight());
            this.setWidth(0);
         } else {
            this.setX(0);
            this.setY(position);
            this.setWidth(this.getParent().getWidth());
            this.setHeight(0);
         }

      }
   }

   public int getOrientation() {
      return this.orientation;
   }

   public int getLeftMargin() {
      return this.leftMargin;
   }

   public int getRightMargin() {
      return this.rightMargin;
   }

   public float getPercent() {
      return this.percent;
   }

   public void setLeftMargin(int margin) {
      // Only values of 0 or more are accepted, so passing -1 cannot clear the current mode.
      if (margin > -1) {
         this.percent = -1.0F;
         this.leftMargin = margin;
         this.rightMargin = -1;
      }

   }

   public void setRightMargin(int margin) {
      if (margin > -1) {
         this.percent = -1.0F;
         this.leftMargin = -1;
         this.rightMargin = margin;
      }

   }

   public void setPercent(float value) {
      // Any value above -1 is accepted, including 0, and it switches the guide to percent mode.
      if (value > -1.0F) {
         this.percent = value;
         this.leftMargin = -1;
         this.rightMargin = -1;
      }

   }

   public void setOrientation(int value) {
      // Only an actual change rebuilds the anchors, so repeating the current orientation leaves
      // them untouched.
      if (this.orientation != value) {
         this.orientation = value;
         this.anchors.clear();
         if (this.orientation == 1) {
            this.anchor = this.leftAnchor;
         } else {
            this.anchor = this.topAnchor;
         }

         this.anchors.add(this.anchor);
         int count = this.listAnchors.length;

         for(int i = 0; i < count; ++i) {
            this.listAnchors[i] = this.anchor;
         }
      }

   }

   @Override
   public void addConstraints(LinearSystem system) {
      // The parent is cast to ConstraintWidgetContainer, so it must be one. Edges and the
      // wrap-content check start on the horizontal axis, index 0, and are swapped to TOP/BOTTOM
      // and index 1 for a horizontal guide.
      ConstraintWidget container = (ConstraintWidgetContainer)this.getParent();
      if (container != null) {
         ConstraintAnchor begin = container.getAnchor(ConstraintAnchor.Type.LEFT);
         ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
         ConstraintWidget owner = this.parent;
         boolean parentWrapsContent;
         if (owner != null && owner.dimensionBehaviors[0] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT) {
            parentWrapsContent = true;
         } else {
            parentWrapsContent = false;
         }

         if (this.orientation == 0) {
            begin = container.getAnchor(ConstraintAnchor.Type.TOP);
            end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            owner = this.parent;
            if (owner != null && owner.dimensionBehaviors[1] == ConstraintWidget.DimensionBehavior.WRAP_CONTENT) {
               parentWrapsContent = true;
            } else {
               parentWrapsContent = false;
            }
         }

         // The modes are checked in order: left margin, then right margin, then percent. At most
         // one should be set because the setters clear the others.
         if (this.leftMargin != -1) {
            SolverVariable guide = system.createVariable(this.anchor);
            // Ties the guide to the container's start plus leftMargin at strength 8. When the
            // parent wraps its content, a weaker strength-5 inequality relates the end edge to the
            // guide.
            system.addEquality(guide, system.createVariable(begin), this.leftMargin, 8);
            if (parentWrapsContent) {
               system.addInequality(system.createVariable(end), guide, 0, 5);
            }
         } else if (this.rightMargin != -1) {
            SolverVariable guide = system.createVariable(this.anchor);
            SolverVariable endVariable = system.createVariable(end);
            // The negated margin measures inward from the end edge, so a rightMargin of 16 places
            // the guide 16 before the end. A wrapping parent gets strength-5 inequalities on both
            // sides of the guide.
            system.addEquality(guide, endVariable, -this.rightMargin, 8);
            if (parentWrapsContent) {
               system.addInequality(guide, system.createVariable(begin), 0, 5);
               system.addInequality(endVariable, guide, 0, 5);
            }
         } else if (this.percent != -1.0F) {
            // Percent mode links the guide to the container's end variable through percent. The
            // begin edge takes no part in this mode.
            system.addConstraint(LinearSystem.createPercentRow(system, system.createVariable(this.anchor), system.createVariable(end), this.percent));
         }
      }

   }

   @Override
   public boolean isGuideline() {
      return true;
   }

   @Override
   public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
      // Returns the own anchor only for the edge pair that matches the orientation. Center,
      // baseline and NONE give null, and a mismatched edge falls through to Preconditions3.fail
      // with the type name.
      switch(type) {
      case LEFT:
      case RIGHT:
         if (this.orientation == 1) {
            return this.anchor;
         }
         break;
      case TOP:
      case BOTTOM:
         if (this.orientation == 0) {
            return this.anchor;
         }
         break;
      case NONE:
      case CENTER:
      case CENTER_X:
      case CENTER_Y:
      case BASELINE:
         return null;
      default:
         break;
      }

      Preconditions3.fail(type.name());
      return null;
   }
}
