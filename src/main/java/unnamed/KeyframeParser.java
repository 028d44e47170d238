/*
 * Parses a keyframe JSON object for a LottieComposition into a Keyframe, picking a bare-value,
 * single-interpolator or two-interpolator form from two boolean flags. Tangent points become
 * interpolators through createInterpolator. It adjusts the points, hashes them, and reuses
 * interpolators from a static weak-reference cache guarded by the class lock. Holds and missing
 * tangents use one shared LinearInterpolator.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.EOFException;
import java.lang.ref.WeakReference;

public class KeyframeParser {
	/**
	 * Maps an int hash to a weak reference, so an entry can be cleared and later rebuilt;
	 * getInterpolatorCache creates it on first use.
	 */
	public static ui7<WeakReference<Interpolator>> interpolatorCache;
	public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	/**
	 * The order of these names gives r() results 0 to 7, and both parsers' switch cases depend on
	 * it.
	 */
	public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.a("t", "s", "e", "o", "i", "h", "to", "ti");
	public static JsonReader.Options POINT_NAMES = JsonReader.Options.a("x", "y");

	/**
	 * Uses the field directly, so the cache must already exist; in createInterpolator the lookup
	 * under the same ju3.e() check has created it by then.
	 */
	public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
		synchronized (KeyframeParser.class) {
			interpolatorCache.o(hash, interpolator);
		}
	}

	public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
		synchronized (KeyframeParser.class) {
			// Runs the lazy getter under the class lock; a hash with no entry yields null.
			WeakReference<Interpolator> weakReference = (WeakReference<Interpolator>) getInterpolatorCache().g(hash);
			if (weakReference != null) {
				return weakReference;
			}
			return null;
		}
	}

	public static ui7<WeakReference<Interpolator>> getInterpolatorCache() {
		if (interpolatorCache == null) {
			interpolatorCache = new ui7<>();
		}
		return interpolatorCache;
	}

	/**
	 * z2 matters only with z: both true give the two-interpolator form, z alone the
	 * single-interpolator form, and z false a bare value.
	 */
	public static <T> Keyframe<T> parseKeyframe(JsonReader jsonReader, LottieComposition lottieComposition, float f, bn8<T> valueReader, boolean z, boolean z2) throws EOFException, sp3 {
		if (z && z2) {
			return parseTangentKeyframe(lottieComposition, jsonReader, f, valueReader);
		}
		if (z) {
			return parseSplitKeyframe(lottieComposition, jsonReader, f, valueReader);
		}
		return parseSingleValue(jsonReader, f, valueReader);
	}

	public static <T> Keyframe<T> parseSingleValue(JsonReader jsonReader, float f, bn8<T> valueReader) throws EOFException, sp3 {
		return new Keyframe<>(valueReader.a(jsonReader, f));
	}

	public static <T> Keyframe<T> parseSplitKeyframe(LottieComposition lottieComposition, JsonReader jsonReader, float f, bn8<T> valueReader) throws EOFException, sp3 {
		Interpolator interpolator;
		PointF pointFE2 = null;
		Object value = null;
		PointF pointFE3 = null;
		Object value2 = null;
		PointF pointFE4 = null;
		float fK = 0.0f;
		boolean z = false;
		PointF pointFE5 = null;
		// Fields may come in any order, a repeated name keeps its last value, and absent fields
		// stay null or 0.
		jsonReader.c();
		while (jsonReader.i()) {
			switch (jsonReader.r(KEYFRAME_NAMES)) {
				case 0:
					fK = (float) jsonReader.k();
					break;
				case 1:
					value2 = valueReader.a(jsonReader, f);
					break;
				case 2:
					value = valueReader.a(jsonReader, f);
					break;
				case 3:
					// o and i are read with scale 1.0, while to and ti use f.
					pointFE3 = qr3.e(jsonReader, 1.0f);
					break;
				case 4:
					pointFE4 = qr3.e(jsonReader, 1.0f);
					break;
				case 5:
					// Only the integer 1 marks a hold; any other number clears it.
					if (jsonReader.l() != 1) {
						z = false;
					} else {
						z = true;
					}
					break;
				case 6:
					pointFE2 = qr3.e(jsonReader, f);
					break;
				case 7:
					pointFE5 = qr3.e(jsonReader, f);
					break;
				default:
					jsonReader.t();
					break;
			}
		}
		jsonReader.f();
		// a hold keyframe keeps its start value
		if (z) {
			interpolator = LINEAR_INTERPOLATOR;
			value = value2;
		} else if (pointFE3 == null || pointFE4 == null) {
			// Reached when either tangent is missing; one tangent alone cannot shape a curve.
			interpolator = LINEAR_INTERPOLATOR;
		} else {
			interpolator = createInterpolator(pointFE3, pointFE4);
		}
		// value2, read from s, comes before value, read from e; after a hold both hold the s
		// value.
		Keyframe keyframe = new Keyframe<>(lottieComposition, value2, value, interpolator, fK, null);
		// The to and ti points are set on o and p after construction, even for holds.
		keyframe.o = pointFE2;
		keyframe.p = pointFE5;
		return keyframe;
	}

	/**
	 * Scans the same fields as the split parser, but o and i may each be a single point or an
	 * object whose x and y yield two points.
	 */
	public static <T> Keyframe<T> parseTangentKeyframe(LottieComposition lottieComposition, JsonReader jsonReader, float f, bn8<T> valueReader) throws EOFException, sp3 {
		jsonReader.c();
		boolean z = false;
		PointF outPoint = null;
		PointF inPoint = null;
		PointF outFirst = null;
		Object value2 = null;
		PointF outSecond = null;
		PointF inFirst = null;
		PointF inSecond = null;
		PointF toPoint = null;
		PointF tiPoint = null;
		float fK = 0.0f;
		Object value = null;
		while (jsonReader.i()) {
			switch (jsonReader.r(KEYFRAME_NAMES)) {
				case 0:
					fK = (float) jsonReader.k();
					break;
				case 1:
					value2 = valueReader.a(jsonReader, f);
					break;
				case 2:
					value = valueReader.a(jsonReader, f);
					break;
				case 3:
					// either one point or separate x and y values
					if (jsonReader.p() == JsonReader.Token.BEGIN_OBJECT) {
						// Each of x and y is a number used for both points, or an array whose
						// second number defaults to the first; e.g. x [0.2, 0.4] and y 0.5 give
						// (0.2, 0.5) and (0.4, 0.5).
						jsonReader.c();
						float xFirst = 0.0f;
						float yFirst = 0.0f;
						float xSecond = 0.0f;
						float ySecond = 0.0f;
						while (jsonReader.i()) {
							int iR = jsonReader.r(POINT_NAMES);
							if (iR != 0) {
								if (iR != 1) {
									jsonReader.t();
									continue;
								}
								if (jsonReader.p() == JsonReader.Token.NUMBER) {
									ySecond = (float) jsonReader.k();
									yFirst = ySecond;
								} else {
									jsonReader.b();
									yFirst = (float) jsonReader.k();
									if (jsonReader.p() == JsonReader.Token.NUMBER) {
										ySecond = (float) jsonReader.k();
									} else {
										ySecond = yFirst;
									}
									jsonReader.d();
								}
							} else {
								if (jsonReader.p() == JsonReader.Token.NUMBER) {
									xSecond = (float) jsonReader.k();
									xFirst = xSecond;
								} else {
									jsonReader.b();
									xFirst = (float) jsonReader.k();
									if (jsonReader.p() == JsonReader.Token.NUMBER) {
										xSecond = (float) jsonReader.k();
									} else {
										xSecond = xFirst;
									}
									jsonReader.d();
								}
							}
						}
						outFirst = new PointF(xFirst, yFirst);
						outSecond = new PointF(xSecond, ySecond);
						jsonReader.f();
					} else {
						// The single-point form uses scale f, unlike the split parser's 1.0.
						outPoint = qr3.e(jsonReader, f);
					}
					break;
				case 4:
					if (jsonReader.p() == JsonReader.Token.BEGIN_OBJECT) {
						jsonReader.c();
						float xFirst = 0.0f;
						float yFirst = 0.0f;
						float xSecond = 0.0f;
						float ySecond = 0.0f;
						while (jsonReader.i()) {
							int iR2 = jsonReader.r(POINT_NAMES);
							if (iR2 != 0) {
								if (iR2 != 1) {
									jsonReader.t();
								} else {
									if (jsonReader.p() == JsonReader.Token.NUMBER) {
										ySecond = (float) jsonReader.k();
										yFirst = ySecond;
									} else {
										jsonReader.b();
										yFirst = (float) jsonReader.k();
										if (jsonReader.p() == JsonReader.Token.NUMBER) {
											ySecond = (float) jsonReader.k();
										} else {
											ySecond = yFirst;
										}
										jsonReader.d();
									}
								}
							} else {
								if (jsonReader.p() == JsonReader.Token.NUMBER) {
									xSecond = (float) jsonReader.k();
									xFirst = xSecond;
								} else {
									jsonReader.b();
									xFirst = (float) jsonReader.k();
									if (jsonReader.p() == JsonReader.Token.NUMBER) {
										xSecond = (float) jsonReader.k();
									} else {
										xSecond = xFirst;
									}
									jsonReader.d();
								}
							}
						}
						inFirst = new PointF(xFirst, yFirst);
						inSecond = new PointF(xSecond, ySecond);
						jsonReader.f();
						break;
					}
					inPoint = qr3.e(jsonReader, f);
					break;
				case 5:
					if (jsonReader.l() != 1) {
						z = false;
					} else {
						z = true;
					}
					break;
				case 6:
					toPoint = qr3.e(jsonReader, f);
					break;
				case 7:
					tiPoint = qr3.e(jsonReader, f);
					break;
				default:
					jsonReader.t();
					break;
			}
		}
		jsonReader.f();
		Interpolator interpolator;
		Interpolator firstInterpolator;
		Interpolator secondInterpolator;
		// Precedence is hold, then a pair of single points, then all four object-form points, else
		// linear; mixing a single point with an object-form point ends in linear.
		if (z) {
			interpolator = LINEAR_INTERPOLATOR;
			value = value2;
			firstInterpolator = null;
			secondInterpolator = null;
		} else if (outPoint != null && inPoint != null) {
			interpolator = createInterpolator(outPoint, inPoint);
			firstInterpolator = null;
			secondInterpolator = null;
		} else if (outFirst != null && outSecond != null && inFirst != null && inSecond != null) {
			firstInterpolator = createInterpolator(outFirst, inFirst);
			secondInterpolator = createInterpolator(outSecond, inSecond);
			interpolator = null;
		} else {
			interpolator = LINEAR_INTERPOLATOR;
			firstInterpolator = null;
			secondInterpolator = null;
		}
		Keyframe keyframe;
		// Only the two-interpolator case uses the constructor that takes two interpolators; every
		// other case passes one non-null interpolator.
		if (firstInterpolator != null && secondInterpolator != null) {
			keyframe = new Keyframe<>(lottieComposition, value2, value, firstInterpolator, secondInterpolator, fK, null);
		} else {
			keyframe = new Keyframe<>(lottieComposition, value2, value, interpolator, fK, null);
		}
		keyframe.o = toPoint;
		keyframe.p = tiPoint;
		return keyframe;
	}

	/**
	 * Writes the adjusted coordinates back into both PointF arguments, so callers see the changed
	 * values.
	 */
	public static Interpolator createInterpolator(PointF pointF, PointF pointF2) {
		Interpolator interpolator;
		// x passes through km4.b with -1 and 1, y with -100 and 100, before hashing and before
		// eb5.a.
		pointF.x = km4.b(pointF.x, -1.0f, 1.0f);
		pointF.y = km4.b(pointF.y, -100.0f, 100.0f);
		pointF2.x = km4.b(pointF2.x, -1.0f, 1.0f);
		pointF2.y = km4.b(pointF2.y, -100.0f, 100.0f);
		// The hash of the four adjusted floats is the cache key; when ju3.e() is true the cache is
		// neither read nor written.
		int iI = am8.i(pointF.x, pointF.y, pointF2.x, pointF2.y);
		WeakReference<Interpolator> cachedInterpolator = ju3.e() ? null : getCachedInterpolator(iI);
		if (cachedInterpolator != null && (interpolator = cachedInterpolator.get()) != null) {
			return interpolator;
		}
		try {
			interpolator = eb5.a(pointF.x, pointF.y, pointF2.x, pointF2.y);
		} catch (IllegalArgumentException e) {
			// Only for this message is the build retried, with the first x capped at 1 and the
			// second x raised to at least 0; any other IllegalArgumentException gives a new
			// LinearInterpolator.
			if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
				interpolator = eb5.a(Math.min(pointF.x, 1.0f), pointF.y, Math.max(pointF2.x, 0.0f), pointF2.y);
			} else {
				interpolator = new LinearInterpolator();
			}
		}
		if (!ju3.e()) {
			try {
				cacheInterpolator(iI, new WeakReference<>(interpolator));
			} catch (ArrayIndexOutOfBoundsException e) {
				// a failed cache write is ignored
				return interpolator;
			}
		}
		return interpolator;
	}
}
