/*
 * Declares a drawing layer that records a draw block and is positioned and transformed through
 * setters. It maps points, tests hits, and draws its recording onto a canvas until it is discarded
 * or destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface RenderNodeBridge {
   boolean isInside(long position);

   void setMatrix(float[] matrix);

   void setClipShape(ClipShape shape, boolean inverse);

   void setPaint(androidx.compose.ui.graphics.d paint);

   void record(TwoArgFunction<? super DrawingCanvas, ? super LayerLayoutDirection, UnitValue> drawBlock, Function0<UnitValue> invalidateParent);

   void getInverseMatrix(float[] matrix);

   void discard();

   void invalidate();

   void setPosition(long position);

   void destroy();

   void setPivot(long pivot);

   long resolvePoint(long point, boolean inverse);

   void draw(DrawingCanvas canvas, LayerLayoutDirection direction);
}
