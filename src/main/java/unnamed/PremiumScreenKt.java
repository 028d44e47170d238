/*
 * Builds the premium upgrade screen with Jetpack Compose and sends its buttons to purchases or
 * navigation. PremiumScreen resolves its defaulted arguments and view model, turns the view
 * model's UI state flow into a state holder, and hands it to PremiumScreenContent. That function
 * lays out a list (header item plus feature rows from getPremiumFeatures), then either the
 * purchase options or, for premium users, an optional continue button, then mj.c with a navigation
 * icon and, while loading, an overlay box. Every composable here follows one pattern: fold
 * argument changes into a dirty bit mask, skip when the mask allows, otherwise emit nested layout
 * blocks whose opening and closing calls must stay paired, and finally hand a restart lambda to a
 * WithFlags wrapper that re-enters with bit 0 set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.main.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Holds only static functions and no static fields, so nothing is kept between calls; each
 * composable gets all it needs through its parameters, the composer or the state holder.
 */
public final class PremiumScreenKt {
    /**
     * Click handler for the navigation icon. A personalized-plan entry calls startOnboarding, a
     * build-workouts entry calls startClearTop, and every other value, null included, calls
     * activity.finish(). It returns qe8.a so it can be the result of the Function0 built in
     * navigationIcon.
     */
    public static final qe8 navigateFromPlan(final PremiumEntryPoint entryPoint, final Activity activity) {
        if (entryPoint == PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN) {
            MainActivity.startOnboarding(activity);
        } else if (entryPoint == PremiumEntryPoint.BUILD_WORKOUTS) {
            MainActivity.startClearTop(activity);
        } else {
            activity.finish();
        }
        return qe8.a;
    }

    /**
     * Draws the purchase block shown to non-premium users: an annual title, a q40.a element bound
     * to onYearlyClick, a row with the ic_check icon and the annual description, then two q40.c
     * elements for monthly and lifetime whose content lambdas show the prices. Every price or
     * number may be null: the title falls back through getAnnualPaymentTitle and the other texts
     * put "-" in its place. Each of the nine parameters owns a three-bit slot in dirty starting at
     * bit 1, which is why the masks grow by a factor of eight (0x6, 0x30, 0x180 and so on).
     */
    public static final void PurchaseOptionsView(Integer annualTitleNumber, String yearlyPrice, String monthlyPrice,
            String monthlyYearlyPrice, Integer annualDescriptionNumber, String lifetimePrice,
            Function0<qe8> onYearlyClick, Function0<qe8> onMonthlyClick, Function0<qe8> onLifetimeClick,
            rw0 composer, int changed) {
        int dirty = changed;
        // Boxed zero handed as the last argument to every materializer call in this method.
        Integer zero = 0;
        rw0 restarted = composer.g(-374696309);
        // A slot is computed only when the caller left it at zero; a non-zero slot from the caller
        // is kept as it came. Example: with changed = 0, a true R(annualTitleNumber) gives dirty =
        // 4 and a false one gives 2.
        if ((changed & 6) == 0) {
            dirty = (restarted.R(annualTitleNumber) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.R(yearlyPrice) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.R(monthlyPrice) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.R(monthlyYearlyPrice) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.R(annualDescriptionNumber) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.R(lifetimePrice) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // The three callbacks are compared with C instead of R but use the same larger or
            // smaller choice: 1048576 is bit 20 and 524288 is bit 19 for onYearlyClick.
            dirty |= restarted.C(onYearlyClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restarted.C(onMonthlyClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= restarted.C(onLifetimeClick) ? 67108864 : 33554432;
        }
        // Skip test: 0x2492493 picks bit 0 plus the low bit of all nine slots (bits 1, 4, 7 and so
        // on up to 25), and 38347922 is that mask without bit 0. So nothing is drawn only when bit
        // 0 is clear, every slot holds its smaller value (2, 16, 128 and so on) and restarted.h()
        // is true; J() is then called instead of drawing.
        if ((0x2492493 & dirty) == 38347922 && restarted.h()) {
            restarted.J();
        } else {
            // When ax0.I() is true, ax0.R is called with the same key and dirty, and the matching
            // ax0.Q() call comes after all blocks are closed.
            if (ax0.I()) {
                ax0.R(-374696309, dirty, -1, "com.ralnevik.workoutapp.premium.PurchaseOptionsView (PremiumScreen.kt:309)");
            }
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d fillWidth = androidx.compose.foundation.layout.w.e(modifierCompanion, 0.0F, 1, null);
            zf4 theme = zf4.a;
            int themeIndex = zf4.b;
            androidx.compose.ui.d background = androidx.compose.foundation.a.b(fillWidth, theme.a(restarted, themeIndex).V(), null, 2, null);
            // Outer box block. Every layout block in this file opens with z, z, F, the
            // materializer call and a last z, and is closed after its content by Q, s, Q, Q;
            // blocks nest, so the closing runs come in reverse order of opening. This box holds
            // the padded column below and is closed last.
            restarted.z(733328855);
            f7.a alignment = f7.a_4;
            vg4 boxPolicy = l10.j(alignment.o(), false, restarted, 0);
            restarted.z(-1323940314);
            int boxKeyHash = bw0.a(restarted, 0);
            zx0 boxLocals = restarted.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> boxFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> boxMaterializer = gw3.a(background);
            // When restarted.i() returns null, bw0.c() is called and the block is still built
            // afterwards; the same check precedes every block here.
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(boxFactory);
            } else {
                restarted.o();
            }
            rw0 boxUpdater = wh8.a(restarted);
            wh8.b(boxUpdater, boxPolicy, node.c());
            wh8.b(boxUpdater, boxLocals, node.e());
            lr2 boxSetKeyHash = node.b();
            // Policy and locals are set through wh8.b on every pass, but the key hash is written
            // with p and u only when e() is true or the stored A() value no longer equals
            // boxKeyHash under bm3.b, so an unchanged hash causes no write.
            if (boxUpdater.e() || !bm3.b(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.p(boxKeyHash);
                boxUpdater.u(boxKeyHash, boxSetKeyHash);
            }
            // The materializer was built from the background modifier by gw3.a; it receives the
            // boxed zero as its int argument.
            boxMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
            f7.b centerHorizontally = alignment.g();
            // Column with centerHorizontally and 16 of padding all round through s.i; it holds
            // every text and button of the purchase block.
            androidx.compose.ui.d padded = androidx.compose.foundation.layout.s.i(modifierCompanion, sq1.r(16.0F));
            restarted.z(-483455358);
            androidx.compose.foundation.layout.b arrangement = androidx.compose.foundation.layout.b.a;
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(arrangement.f(), centerHorizontally, restarted, 48);
            restarted.z(-1323940314);
            int columnKeyHash = bw0.a(restarted, 0);
            zx0 columnLocals = restarted.n();
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(padded);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(columnFactory);
            } else {
                restarted.o();
            }
            rw0 columnUpdater = wh8.a(restarted);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            hp0 columnScope = hp0.a;
            // The title string is built with the local Context read through restarted.l; see
            // getAnnualPaymentTitle for its three cases.
            String title = getAnnualPaymentTitle(restarted.l(AndroidCompositionLocals_androidKt.getLocalContext()), annualTitleNumber, yearlyPrice);
            fw7.a textAlign = fw7.b;
            gz7.b(title, null, 0L, 0L, null, null, null, 0L, null, fw7.h(textAlign.a()), 0L, 0, false, 0, 0, null,
                    o08.e(theme.c(restarted, themeIndex).n(), 0L, 0L, am2.z.a(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), restarted, 0, 0, 65022);
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(8.0F)), restarted, 6);
            androidx.compose.ui.d buttonWidth = androidx.compose.foundation.layout.w.e(modifierCompanion, 0.0F, 1, null);
            o40 buttonDefaults = o40.a;
            long buttonColor = restarted.l(j18.h()).d();
            int buttonDefaultsFlags = o40.o;
            // Yearly button flags: shifting dirty right by 18 moves onYearlyClick's slot from bits
            // 19 to 21 down to bits 1 to 3, and 0xe keeps just those bits, which are then ORed
            // with 0x30000030. Example: a slot holding 1048576 (bit 20) becomes 4.
            q40.a(onYearlyClick, buttonWidth, false, null, buttonDefaults.b(buttonColor, 0L, 0L, 0L, restarted, buttonDefaultsFlags << 12, 14), null, null, null, null, kv0.a.i(),
                    restarted, dirty >> 18 & 0xe | 0x30000030, 492);
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(8.0F)), restarted, 6);
            f7.c centerVertically = alignment.i();
            // Row block built with arrangement.e() and centerVertically; it holds the ic_check
            // icon, a ki7.a element sized 4 and the annual description.
            restarted.z(693286680);
            vg4 rowPolicy = androidx.compose.foundation.layout.t.b(arrangement.e(), centerVertically, restarted, 48);
            restarted.z(-1323940314);
            int rowKeyHash = bw0.a(restarted, 0);
            zx0 rowLocals = restarted.n();
            Function0<pw0> rowFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> rowMaterializer = gw3.a(modifierCompanion);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(rowFactory);
            } else {
                restarted.o();
            }
            rw0 rowUpdater = wh8.a(restarted);
            wh8.b(rowUpdater, rowPolicy, node.c());
            wh8.b(rowUpdater, rowLocals, node.e());
            lr2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !bm3.b(rowUpdater.A(), rowKeyHash)) {
                rowUpdater.p(rowKeyHash);
                rowUpdater.u(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            rt6 rowScope = rt6.a;
            cd3.b(h95.c(R.drawable.ic_check, restarted, 6), null, null, 0L, restarted, 48, 12);
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(4.0F)), restarted, 6);
            String descriptionArg;
            // A null annualDescriptionNumber becomes "-". String.valueOf on an int never yields
            // null, so only a null number leads to "-"; for example 40 becomes "40".
            if (annualDescriptionNumber == null || (descriptionArg = String.valueOf(annualDescriptionNumber.intValue())) == null) {
                descriptionArg = "-";
            }
            gz7.b(fp7.c(R.string.annual_payment_description, new Object[]{descriptionArg}, restarted, 6), null, 0L, 0L, null, null, null,
                    0L, null, fw7.h(textAlign.a()), 0L, 0, false, 0, 0, null, theme.c(restarted, themeIndex).o(), restarted, 0, 0, 65022);
            // Closes the row block only; the column and box stay open for the two buttons that
            // follow.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(16.0F)), restarted, 6);
            // Monthly button: its content lambda, wrapped by ss0.e under its own key, captures
            // monthlyYearlyPrice and monthlyPrice and calls MonthlyAndYearlyPrices. Its flags take
            // onMonthlyClick's slot (bits 22 to 24) down to bits 1 to 3 with a shift of 21; for
            // example 8388608 (bit 23) becomes 4.
            q40.c(onMonthlyClick, null, false, null, buttonDefaults.t(0L, theme.a(restarted, themeIndex).x(), 0L, 0L, restarted, buttonDefaultsFlags << 12, 13), null, null,
                    null, null,
                    (nr2) ss0.e(-1658537607, true,
                    (nr2<pt6, rw0, Integer, qe8>) (buttonScope, buttonComposer, buttonChanged) -> MonthlyAndYearlyPrices(monthlyYearlyPrice, monthlyPrice, buttonScope, buttonComposer, (int) buttonChanged), restarted, 54), restarted,
                    dirty >> 21 & 0xe | 0x30000000, 494);
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(8.0F)), restarted, 6);
            // Lifetime button, built the same way: onLifetimeClick's slot (bits 25 to 27) moves to
            // bits 1 to 3 with a shift of 24, so 67108864 (bit 26) becomes 4; the content lambda
            // calls LifetimePriceContent.
            q40.c(onLifetimeClick, null, false, null, buttonDefaults.t(0L, theme.a(restarted, themeIndex).x(), 0L, 0L, restarted, buttonDefaultsFlags << 12, 13), null, null,
                    null, null,
                    (nr2) ss0.e(922023920, true,
                    (nr2<pt6, rw0, Integer, qe8>) (buttonScope, buttonComposer, buttonChanged) -> LifetimePriceContent(lifetimePrice, buttonScope, buttonComposer, (int) buttonChanged), restarted, 54), restarted,
                    dirty >> 24 & 0xe | 0x30000000, 494);
            // The column ends with the tx8/ux8-based ki7.a element; PremiumScreenContent adds the
            // same element for premium users, so the screen's content ends with it in either
            // state.
            ki7.a(tx8.a(modifierCompanion, ux8.b(vv8.a_4, restarted, 6)), restarted, 0);
            // Closes the column block and then the outer box block, in that order.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        // When j() returns a scope, it receives a lambda that calls PurchaseOptionsWithFlags with
        // the nine values and the original changed, not dirty, so the re-entered call computes its
        // slots again.
        s07 restartScope = restarted.j();
        if (restartScope != null) {
            restartScope.a((nextComposer, nextChanged) -> PurchaseOptionsWithFlags(annualTitleNumber, yearlyPrice, monthlyPrice, monthlyYearlyPrice,
                    annualDescriptionNumber, lifetimePrice, onYearlyClick, onMonthlyClick, onLifetimeClick, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Content of the monthly button: a full-width row spread by arrangement.d() whose left column,
     * built with weight 1.0, stacks subscribe_monthly and price_per_month, followed by
     * price_per_year as a sibling text also built with weight 1.0. Null prices show "-". It
     * returns qe8.a so it can be the body of the nr2 lambda.
     */
    public static final qe8 MonthlyAndYearlyPrices(String monthlyYearlyPrice, String monthlyPrice, pt6 scope, rw0 composer, int changed) {
        Integer zero = 0;
        // Skip test on bits 0 and 4 only: 0x11 masks them, and 16 means bit 4 is set with bit 0
        // clear.
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-1658537607, changed, -1,
                        "com.ralnevik.workoutapp.premium.PurchaseOptionsView.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:364)");
            }
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d fillWidth = androidx.compose.foundation.layout.w.e(modifierCompanion, 0.0F, 1, null);
            f7.a alignment = f7.a_4;
            f7.c centerVertically = alignment.i();
            androidx.compose.foundation.layout.b arrangement = androidx.compose.foundation.layout.b.a;
            androidx.compose.foundation.layout.b.f spaceBetween = arrangement.d();
            composer.z(693286680);
            // This row passes 54 as its flags, unlike the other rows here, which pass 48.
            vg4 rowPolicy = androidx.compose.foundation.layout.t.b(spaceBetween, centerVertically, composer, 54);
            composer.z(-1323940314);
            int rowKeyHash = bw0.a(composer, 0);
            zx0 rowLocals = composer.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> rowFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> rowMaterializer = gw3.a(fillWidth);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            composer.F();
            if (composer.e()) {
                composer.I(rowFactory);
            } else {
                composer.o();
            }
            rw0 rowUpdater = wh8.a(composer);
            wh8.b(rowUpdater, rowPolicy, node.c());
            wh8.b(rowUpdater, rowLocals, node.e());
            lr2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !bm3.b(rowUpdater.A(), rowKeyHash)) {
                rowUpdater.p(rowKeyHash);
                rowUpdater.u(rowKeyHash, rowSetKeyHash);
            }
            // Same closing rules as every block: the row opened here is closed after the yearly
            // text, and the column opened next is closed before it.
            rowMaterializer.invoke(ff7.a(ff7.b(composer)), composer, zero);
            composer.z(2058660585);
            pt6 rowScope = rt6.a;
            androidx.compose.ui.d weighted = ot6.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
            composer.z(-483455358);
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(arrangement.f(), alignment.k(), composer, 0);
            composer.z(-1323940314);
            int columnKeyHash = bw0.a(composer, 0);
            zx0 columnLocals = composer.n();
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(weighted);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            composer.F();
            if (composer.e()) {
                composer.I(columnFactory);
            } else {
                composer.o();
            }
            rw0 columnUpdater = wh8.a(composer);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ff7.a(ff7.b(composer)), composer, zero);
            composer.z(2058660585);
            hp0 columnScope = hp0.a;
            String monthlyTitle = fp7.b(R.string.subscribe_monthly, composer, 6);
            am2.a fontWeight = am2.z;
            // 196608 is passed as the first flag argument in every gz7.b call here that sets
            // fontWeight.c(), and 0 where it is left out.
            gz7.b(monthlyTitle, null, 0L, 0L, null, fontWeight.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                    131038);
            gz7.b(fp7.c(R.string.price_per_month, new Object[]{monthlyPrice == null ? "-" : monthlyPrice}, composer, 6), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // Closes only the left column; the yearly text that follows is a sibling of it inside
            // the row, so moving this run below the text would put that text in the column.
            composer.Q();
            composer.s();
            composer.Q();
            composer.Q();
            // A null monthlyYearlyPrice becomes "-"; any other value, say "4.99", goes into
            // price_per_year as is.
            String yearlyText = fp7.c(R.string.price_per_year, new Object[]{monthlyYearlyPrice != null ? monthlyYearlyPrice : "-"}, composer, 6);
            am2 yearlyWeight = fontWeight.c();
            int yearlyAlign = fw7.b.b();
            gz7.b(yearlyText, rowScope.a(modifierCompanion, 1.0F, false), 0L, 0L, null, yearlyWeight, null, 0L, null, fw7.h(yearlyAlign), 0L, 0, false, 0, 0, null,
                    null, composer, 196608, 0, 130524);
            // Closes the row block.
            composer.Q();
            composer.s();
            composer.Q();
            composer.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Content of the lifetime button: a full-width column with the lifetime label, using weight
     * am2.z.c(), above lifetime_price filled with lifetimePrice, or "-" when it is null. The skip
     * test is the same bit 0 and bit 4 check as MonthlyAndYearlyPrices.
     */
    public static final qe8 LifetimePriceContent(String lifetimePrice, pt6 scope, rw0 composer, int changed) {
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(922023920, changed, -1,
                        "com.ralnevik.workoutapp.premium.PurchaseOptionsView.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:398)");
            }
            androidx.compose.ui.d fillWidth = androidx.compose.foundation.layout.w.e(androidx.compose.ui.d.a_4, 0.0F, 1, null);
            composer.z(-483455358);
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(androidx.compose.foundation.layout.b.a.f(), f7.a_4.k(), composer,
                    0);
            composer.z(-1323940314);
            int columnKeyHash = bw0.a(composer, 0);
            zx0 columnLocals = composer.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(fillWidth);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            composer.F();
            if (composer.e()) {
                composer.I(columnFactory);
            } else {
                composer.o();
            }
            rw0 columnUpdater = wh8.a(composer);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            // The literal 0 here is autoboxed with Integer.valueOf, which gives the same cached
            // Integer as the boxed zero used elsewhere.
            columnMaterializer.invoke(ff7.a(ff7.b(composer)), composer, 0);
            composer.z(2058660585);
            hp0 columnScope = hp0.a;
            gz7.b(fp7.b(R.string.lifetime, composer, 6), null, 0L, 0L, null, am2.z.c(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 196608, 0, 131038);
            gz7.b(fp7.c(R.string.lifetime_price, new Object[]{lifetimePrice == null ? "-" : lifetimePrice}, composer, 6), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            composer.Q();
            composer.s();
            composer.Q();
            composer.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Picks one of three strings. With both values, annual_payment_title gets the number as text
     * and the price, so 30 and "29.99" give the arguments "30" and "29.99". With only the price,
     * unlock_premium_yearly gets the price. With a null price, annual_payment_title gets "-"
     * twice, whatever titleNumber is. The fallback is formatted on every call, even when an
     * earlier branch returns.
     */
    public static final String getAnnualPaymentTitle(Context context, Integer titleNumber, String yearlyPrice) {
        String fallback = context.getString(R.string.annual_payment_title, "-", "-");
        if (titleNumber != null && yearlyPrice != null) {
            String title = context.getString(R.string.annual_payment_title, String.valueOf(titleNumber.intValue()), yearlyPrice);
            return title;
        }
        if (yearlyPrice != null) {
            String unlockTitle = context.getString(R.string.unlock_premium_yearly, yearlyPrice);
            return unlockTitle;
        }
        return fallback;
    }

    /**
     * Builds nine FeatureItem values, each from a drawable, a colour and two string resources, and
     * returns ml0.q of one of two orders. Numbering them 1 to 9 as declared, any source other than
     * BUILD_WORKOUTS, null included, gets 1, 2, 3, 4, 5, 6, 8, 7, 9, while BUILD_WORKOUTS gets 2,
     * 4, 5, 3, 1, 6, 8, 7, 9. Both orders end with 6, 8, 7, 9.
     */
    public static final List<FeatureItem> getPremiumFeatures(final PremiumSource source) {
        FeatureItem featureItem = new FeatureItem(R.drawable.ic_whistle, R.color.tealBlue_1, R.string.unlimited_coach_plans, R.string.unlimited_coach_plans_description);
        FeatureItem featureItem2 = new FeatureItem(R.drawable.ic_calendar, R.color.cyan, R.string.create_unlimited_plans, R.string.unlimited_plans_description);
        FeatureItem featureItem3 = new FeatureItem(R.drawable.ic_dumbbell, R.color.deep_orange, R.string.premium_plans, R.string.premium_plans_description);
        FeatureItem featureItem4 = new FeatureItem(R.drawable.ic_trending_up, R.color.blue_grey, R.string.statistics, R.string.statistics_description);
        FeatureItem featureItem5 = new FeatureItem(R.drawable.ic_comment, R.color.amber, R.string.add_notes, R.string.add_notes_description);
        FeatureItem featureItem6 = new FeatureItem(R.drawable.ic_add_photo, R.color.pink, R.string.add_photos_to_exercises, R.string.add_photos_to_exercises_description);
        FeatureItem featureItem7 = new FeatureItem(R.drawable.ic_file_export, R.color.deep_purple, R.string.export_your_data, R.string.export_data_description);
        FeatureItem featureItem8 = new FeatureItem(R.drawable.ic_calculator, R.color.grass_green, R.string.plate_calculator, R.string.plate_calculator_description);
        FeatureItem featureItem9 = new FeatureItem(R.drawable.ic_ruler, R.color.yellow, R.string.add_measurements, R.string.add_measurements_description);
        // The build-workouts source lists the same features in a different order.
        if (source != PremiumSource.BUILD_WORKOUTS) {
            return ml0.q(new FeatureItem[]{featureItem, featureItem2, featureItem3, featureItem4, featureItem5, featureItem6, featureItem8, featureItem7, featureItem9});
        }
        return ml0.q(new FeatureItem[]{featureItem2, featureItem4, featureItem5, featureItem3, featureItem, featureItem6, featureItem8, featureItem7, featureItem9});
    }

    /**
     * Draws the header: a full-width box whose children align to alignment.b(), holding the
     * premium_cover_photo image sized 260, an l10.a element with the black_30 background, and a
     * column with a row (the ic_crown icon and the upper-cased go_premium label) above the title.
     * showHeader only picks the title string; headerItem passes isPremium() for it.
     */
    public static final void HeaderView(boolean showHeader, rw0 composer, int changed) {
        int dirty = changed;
        Integer zero = 0;
        rw0 restarted = composer.g(-1046834897);
        if ((changed & 6) == 0) {
            dirty = (restarted.a(showHeader) ? 4 : 2) | changed;
        }
        // (dirty & 3) == 2 means bit 0 is clear and showHeader's slot holds 2 rather than 4.
        if ((dirty & 3) == 2 && restarted.h()) {
            restarted.J();
        } else {
            if (ax0.I()) {
                ax0.R(-1046834897, dirty, -1, "com.ralnevik.workoutapp.premium.HeaderView (PremiumScreen.kt:197)");
            }
            f7.a alignment = f7.a_4;
            f7 bottomAlignment = alignment.b();
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d fillWidth = androidx.compose.foundation.layout.w.e(modifierCompanion, 0.0F, 1, null);
            restarted.z(733328855);
            vg4 boxPolicy = l10.j(bottomAlignment, false, restarted, 6);
            restarted.z(-1323940314);
            int boxKeyHash = bw0.a(restarted, 0);
            zx0 boxLocals = restarted.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> boxFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> boxMaterializer = gw3.a(fillWidth);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(boxFactory);
            } else {
                restarted.o();
            }
            rw0 boxUpdater = wh8.a(restarted);
            wh8.b(boxUpdater, boxPolicy, node.c());
            wh8.b(boxUpdater, boxLocals, node.e());
            lr2 boxSetKeyHash = node.b();
            if (boxUpdater.e() || !bm3.b(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.p(boxKeyHash);
                boxUpdater.u(boxKeyHash, boxSetKeyHash);
            }
            boxMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            n10 boxScope = androidx.compose.foundation.layout.d.a;
            // The image is given both a height of 260 through w.f and full width through w.e.
            wd3.a(h95.c(R.drawable.premium_cover_photo, restarted, 6), null,
                    androidx.compose.foundation.layout.w.e(androidx.compose.foundation.layout.w.f(modifierCompanion, sq1.r(260.0F)),
                    0.0F, 1, null), null, q21.a_4.a(), 0.0F, null, restarted, 25008, 104);
            l10.a(boxScope.b(androidx.compose.foundation.a.b(modifierCompanion, jm0.a(R.color.black_30, restarted, 6), null, 2, null)), restarted, 0);
            f7.b centerHorizontally = alignment.g();
            restarted.z(-483455358);
            androidx.compose.foundation.layout.b arrangement = androidx.compose.foundation.layout.b.a;
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(arrangement.f(), centerHorizontally, restarted, 48);
            restarted.z(-1323940314);
            int columnKeyHash = bw0.a(restarted, 0);
            zx0 columnLocals = restarted.n();
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(modifierCompanion);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(columnFactory);
            } else {
                restarted.o();
            }
            rw0 columnUpdater = wh8.a(restarted);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            hp0 columnScope = hp0.a;
            f7.c centerVertically = alignment.i();
            // The row gets 16 of padding from s.k, and the title text below gets the same s.k
            // padding.
            androidx.compose.ui.d rowPadding = androidx.compose.foundation.layout.s.k(modifierCompanion, sq1.r(16.0F), 0.0F, 2, null);
            restarted.z(693286680);
            vg4 rowPolicy = androidx.compose.foundation.layout.t.b(arrangement.e(), centerVertically, restarted, 48);
            restarted.z(-1323940314);
            int rowKeyHash = bw0.a(restarted, 0);
            zx0 rowLocals = restarted.n();
            Function0<pw0> rowFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> rowMaterializer = gw3.a(rowPadding);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(rowFactory);
            } else {
                restarted.o();
            }
            rw0 rowUpdater = wh8.a(restarted);
            wh8.b(rowUpdater, rowPolicy, node.c());
            wh8.b(rowUpdater, rowLocals, node.e());
            lr2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !bm3.b(rowUpdater.A(), rowKeyHash)) {
                rowUpdater.p(rowKeyHash);
                rowUpdater.u(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            rt6 rowScope = rt6.a;
            cd3.b(h95.c(R.drawable.ic_crown, restarted, 6), null, androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(24.0F)),
                    jm0.a(R.color.yellow, restarted, 6), restarted, 432, 0);
            // Locale.ROOT makes the upper-casing independent of the device locale, so a label such
            // as "i" always becomes "I".
            String upperCase = fp7.b(R.string.go_premium, restarted, 6).toUpperCase(Locale.ROOT);
            zf4 theme = zf4.a;
            int themeIndex = zf4.b;
            o08 labelStyle = theme.c(restarted, themeIndex).c();
            am2.a fontWeight = am2.z;
            // colorCompanion is assigned inside the label style's ta7 argument and read again for
            // titleStyle, so the label style must be built before titleStyle.
            vl0.a colorCompanion;
            // Label style: a copy of theme.c(...).c() with fontWeight.d() and a ta7 of vl0.b.a(),
            // g35.a(0, 2) and 3.0F.
            gz7.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    o08.e(labelStyle, 0L, 0L, fontWeight.d(), null, null, null, null, 0L, null, null, null, 0L, null,
                    new ta7((colorCompanion = vl0.b).a(), g35.a(0.0F, 2.0F), 3.0F, null), null, 0, 0, 0L, null, null, null, 0, 0,
                    null, 16769019, null), restarted, 0, 0, 65534);
            // Closes the row block; the ki7.a element and title that follow belong to the column.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(8.0F)), restarted, 6);
            // showHeader true selects premium_enabled_title, false selects premium_title.
            String string = fp7.b(showHeader ? R.string.premium_enabled_title : R.string.premium_title, restarted, 0);
            o08 headlineStyle = theme.c(restarted, themeIndex).i();
            am2 titleWeight = fontWeight.d();
            int titleAlign = fw7.b.a();
            // titleStyle reuses the label's ta7 values on top of theme.c(...).i(), adds
            // fontWeight.d() and sets titleAlign.
            o08 titleStyle = o08.e(headlineStyle, 0L, 0L, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                    new ta7(colorCompanion.a(), g35.a(0.0F, 2.0F), 3.0F, null), null, titleAlign, 0, 0L, null, null, null, 0, 0, null,
                    16736251, null);
            gz7.b(string, androidx.compose.foundation.layout.s.k(modifierCompanion, sq1.r(16.0F), 0.0F, 2, null), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restarted, 48, 0, 65532);
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(16.0F)), restarted, 6);
            // Closes the column and then the box.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        // The restart lambda passes the original changed to HeaderViewWithFlags, not dirty.
        s07 restartScope = restarted.j();
        if (restartScope != null) {
            restartScope.a((nextComposer, nextChanged) -> HeaderViewWithFlags(showHeader, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Restart entry for HeaderView: passes m16.a(changed | 1), so the call it makes always has bit
     * 0 set in its input; returns qe8.a for the lambda's result.
     */
    public static qe8 HeaderViewWithFlags(boolean showHeader, int changed, rw0 composer, int ignored) {
        HeaderView(showHeader, composer, m16.a(changed | 1));
        return qe8.a;
    }

    /**
     * Draws one feature row padded through s.m with 32 and 16: a box sized 40, shaped by je0.a
     * with ss6.e() and filled with the item's colour, holding the item's icon sized 24, then a
     * ki7.a element sized 16 and a column with the title above the description. All four resource
     * ids come from featureItem, so a null item throws NullPointerException.
     */
    public static final void FeatureView(final FeatureItem featureItem, rw0 composer, int changed) {
        int dirty = changed;
        Integer zero = 0;
        rw0 restarted = composer.g(-207470006);
        if ((changed & 6) == 0) {
            dirty = (restarted.R(featureItem) ? 4 : 2) | changed;
        }
        // Skip test: bit 0 clear and featureItem's slot holding 2 rather than 4.
        if ((dirty & 3) == 2 && restarted.h()) {
            restarted.J();
        } else {
            if (ax0.I()) {
                ax0.R(-207470006, dirty, -1, "com.ralnevik.workoutapp.premium.FeatureView (PremiumScreen.kt:266)");
            }
            f7.a alignment = f7.a_4;
            f7.c centerVertically = alignment.i();
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d rowPadding = androidx.compose.foundation.layout.s.m(modifierCompanion, sq1.r(32.0F), 0.0F, sq1.r(16.0F),
                    0.0F, 10, null);
            restarted.z(693286680);
            androidx.compose.foundation.layout.b arrangement = androidx.compose.foundation.layout.b.a;
            vg4 rowPolicy = androidx.compose.foundation.layout.t.b(arrangement.e(), centerVertically, restarted, 48);
            restarted.z(-1323940314);
            int rowKeyHash = bw0.a(restarted, 0);
            zx0 rowLocals = restarted.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> rowFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> rowMaterializer = gw3.a(rowPadding);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(rowFactory);
            } else {
                restarted.o();
            }
            rw0 rowUpdater = wh8.a(restarted);
            wh8.b(rowUpdater, rowPolicy, node.c());
            wh8.b(rowUpdater, rowLocals, node.e());
            lr2 rowSetKeyHash = node.b();
            if (rowUpdater.e() || !bm3.b(rowUpdater.A(), rowKeyHash)) {
                rowUpdater.p(rowKeyHash);
                rowUpdater.u(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            rt6 rowScope = rt6.a;
            f7 center = alignment.e();
            // The background colour comes from getColorRes() through jm0.a, applied after the size
            // 40 and the je0.a shape are set on the modifier chain.
            androidx.compose.ui.d iconBackground = androidx.compose.foundation.a.b(je0.a(androidx.compose.foundation.layout.w.m(modifierCompanion,
                    sq1.r(40.0F)), ss6.e()), jm0.a(featureItem.getColorRes(), restarted, 0), null, 2, null);
            restarted.z(733328855);
            vg4 boxPolicy = l10.j(center, false, restarted, 6);
            restarted.z(-1323940314);
            int boxKeyHash = bw0.a(restarted, 0);
            zx0 boxLocals = restarted.n();
            Function0<pw0> boxFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> boxMaterializer = gw3.a(iconBackground);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(boxFactory);
            } else {
                restarted.o();
            }
            rw0 boxUpdater = wh8.a(restarted);
            wh8.b(boxUpdater, boxPolicy, node.c());
            wh8.b(boxUpdater, boxLocals, node.e());
            lr2 boxSetKeyHash = node.b();
            if (boxUpdater.e() || !bm3.b(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.p(boxKeyHash);
                boxUpdater.u(boxKeyHash, boxSetKeyHash);
            }
            boxMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
            cd3.b(h95.c(featureItem.getIconRes(), restarted, 0), null, androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(24.0F)), 0L, restarted, 432,
                    8);
            // Closes the icon box; the ki7.a element and column that follow are its siblings
            // inside the row.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            ki7.a(androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(16.0F)), restarted, 6);
            restarted.z(-483455358);
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(arrangement.f(), alignment.k(), restarted, 0);
            restarted.z(-1323940314);
            int columnKeyHash = bw0.a(restarted, 0);
            zx0 columnLocals = restarted.n();
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(modifierCompanion);
            if (!Objects.nonNull(restarted.i())) {
                bw0.c();
            }
            restarted.F();
            if (restarted.e()) {
                restarted.I(columnFactory);
            } else {
                restarted.o();
            }
            rw0 columnUpdater = wh8.a(restarted);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ff7.a(ff7.b(restarted)), restarted, zero);
            restarted.z(2058660585);
            hp0 columnScope = hp0.a;
            gz7.b(fp7.b(featureItem.getTitleRes(), restarted, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restarted, 0, 0, 131070);
            // The description is coloured with restarted.l(j18.h()).e() and styled by
            // zf4.a.c(...).c(); the title uses no style argument.
            String description = fp7.b(featureItem.getDescriptionRes(), restarted, 0);
            o08 descriptionStyle = zf4.a.c(restarted, zf4.b).c();
            gz7.b(description, null, restarted.l(j18.h()).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, restarted,
                    0, 0, 65530);
            // Closes the text column and then the row.
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            restarted.Q();
            restarted.s();
            restarted.Q();
            restarted.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 restartScope = restarted.j();
        if (restartScope != null) {
            restartScope.a((nextComposer, nextChanged) -> FeatureViewWithFlags(featureItem, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Restart entry for FeatureView, passing m16.a(changed | 1) with the same featureItem; returns
     * qe8.a for the lambda's result.
     */
    public static qe8 FeatureViewWithFlags(final FeatureItem featureItem, final int changed, final rw0 composer, final int ignored) {
        FeatureView(featureItem, composer, m16.a(changed | 1));
        return qe8.a;
    }

    /**
     * Entry composable. entryPoint and source are compared by ordinal, with -1 standing for null,
     * and showContinueButton by value. In defaults, bit 3 (8) means yearlyPurchaseFlag was not
     * given and it becomes false, and bit 4 (0x10) means viewModel was not given and one is
     * created through wq8.b. The resolved values are what PremiumScreenContent and the restart
     * lambda receive.
     */
    public static final void PremiumScreen(final PremiumEntryPoint entryPoint, final boolean showContinueButton, final PremiumSource source,
            boolean yearlyPurchaseFlag, PremiumViewModel viewModel, rw0 composer, final int changed, final int defaults) {
        int dirty = changed;
        rw0 restarted = composer.g(425842423);
        if ((changed & 6) == 0) {
            dirty = (restarted.c(entryPoint == null ? -1 : entryPoint.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.a(showContinueButton) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.c(source == null ? -1 : source.ordinal()) ? 256 : 128;
        }
        // A defaulted flag gets its whole slot, 0xc00 (bits 10 and 11), set without any
        // comparison; a supplied one gets 2048 or 1024 from restarted.a.
        int flagDefault = defaults & 8;
        if (flagDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restarted.a(yearlyPurchaseFlag) ? 2048 : 1024;
        }
        PremiumViewModel currentViewModel;
        // View-model slot: a supplied model gives 16384 or 8192 from C, a defaulted one 8192 with
        // no comparison. currentViewModel starts as the parameter on every branch.
        if ((changed & 0x6000) == 0) {
            int viewModelFlag;
            if ((defaults & 0x10) == 0) {
                currentViewModel = viewModel;
                if (restarted.C(viewModel)) {
                    viewModelFlag = 16384;
                } else {
                    viewModelFlag = 8192;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlag = 8192;
            }
            dirty |= viewModelFlag;
        } else {
            currentViewModel = viewModel;
        }
        // Skip test: 0x2493 picks bit 0 and the low bit of the first five slots (bits 1, 4, 7, 10
        // and 13), and 9362 is that mask without bit 0.
        if ((dirty & 0x2493) == 9362 && restarted.h()) {
            restarted.J();
        } else {
            // The defaults are resolved between D() and t().
            restarted.D();
            // With bit 0 set by a restart and L() false, defaults are not computed again: the
            // values the restart lambda passed back are kept, and if viewModel was defaulted its
            // slot, 0xe000 (bits 13 to 15), is cleared.
            if ((changed & 1) != 0 && !restarted.L()) {
                restarted.J();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (flagDefault != 0) {
                    yearlyPurchaseFlag = false;
                }
                // Without a passed view model, one is obtained from the current ViewModelStoreOwner.
                if ((defaults & 0x10) != 0) {
                    restarted.z(1729797275);
                    // The owner comes from h64.a_4.a; without one, g30.a gets the message and the
                    // method returns at once.
                    hr8 owner = h64.a_4.a(restarted, 6);
                    if (owner == null) {
                        g30.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return;
                    }
                    // Creation extras come from the owner's w3() when it is an
                    // androidx.lifecycle.f, and are l81.a.b otherwise.
                    l81 extras = owner instanceof androidx.lifecycle.f ? ((androidx.lifecycle.f) owner).w3() : l81.a.b;
                    sq8 created = wq8.b(lg6.b(PremiumViewModel.class), owner, null, null, extras, restarted, 0, 0);
                    restarted.Q();
                    currentViewModel = (PremiumViewModel) created;
                    // The created model replaces the parameter, and bits 13 to 15 of dirty are
                    // cleared as in the restart branch.
                    dirty &= ~0xe000;
                }
            }
            restarted.t();
            if (ax0.I()) {
                ax0.R(425842423, dirty, -1, "com.ralnevik.workoutapp.premium.PremiumScreen (PremiumScreen.kt:75)");
            }
            // The state holder is made from getUiStateFlow() by th2.b; the content reads it only
            // through currentState.
            zk7 state = th2.b(currentViewModel.getUiStateFlow(), null, null, null, restarted, 0, 7);
            Object localContext = restarted.l(AndroidCompositionLocals_androidKt.getLocalContext());
            // The local context is cast to Activity; any other Context type makes this cast throw
            // ClassCastException.
            Activity activity = (Activity) localContext;
            // Copies into effectively final locals so the content lambda can capture them;
            // currentViewModel and yearlyPurchaseFlag are reassigned above, which Java forbids for
            // captured variables.
            PremiumViewModel screenViewModel = currentViewModel;
            boolean purchaseFlag = yearlyPurchaseFlag;
            // ts7.a gets the content lambda, wrapped by ss0.e under its own key, as its eighth
            // argument; everything on the screen is drawn inside PremiumScreenContent.
            ts7.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    (lr2) ss0.e(1140307452, true,
                    (lr2<rw0, Integer, qe8>) (contentComposer, contentChanged) -> PremiumScreenContent(state, source, screenViewModel, activity,
                    purchaseFlag, showContinueButton, entryPoint, contentComposer, contentChanged),
                    restarted, 54), restarted, 12582912, 127);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 restartScope = restarted.j();
        if (restartScope != null) {
            // Final copies for the restart lambda, which passes back the resolved flag and view
            // model; in the bit 0 branch those passed values are kept instead of defaults being
            // computed again.
            boolean finalFlag = yearlyPurchaseFlag;
            PremiumViewModel finalViewModel = currentViewModel;
            restartScope.a((nextComposer, nextChanged) -> PremiumScreenWithFlags(entryPoint, showContinueButton, source, finalFlag, finalViewModel,
                    changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Body of the screen. An outer box holds a column with the list (weight 1.0 through fp0.a)
     * followed by either PurchaseOptionsView when the state is not premium or, when premium, the
     * optional continue button and a last ki7.a element; after the column come mj.c with
     * navigationIcon and, while isLoading() is true, a size-filling box with rq5.b at its centre.
     * Each click lambda is kept through A() and p() and is rebuilt only when its captured inputs
     * change.
     */
    public static qe8 PremiumScreenContent(zk7 state, PremiumSource source, PremiumViewModel viewModel, Activity activity,
            boolean yearlyPurchaseFlag, boolean showContinueButton, PremiumEntryPoint entryPoint, rw0 composer, int changed) {
        Integer zero = 0;
        // Skip test: bit 0 clear and bit 1 set.
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(1140307452, changed, -1,
                        "com.ralnevik.workoutapp.premium.PremiumScreen.<anonymous> (PremiumScreen.kt:81)");
            }
            composer.z(733328855);
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            f7.a alignment = f7.a_4;
            vg4 boxPolicy = l10.j(alignment.o(), false, composer, 0);
            composer.z(-1323940314);
            int boxKeyHash = bw0.a(composer, 0);
            zx0 boxLocals = composer.n();
            pw0.a node = pw0.c_3;
            Function0<pw0> boxFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> boxMaterializer = gw3.a(modifierCompanion);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            composer.F();
            if (composer.e()) {
                composer.I(boxFactory);
            } else {
                composer.o();
            }
            rw0 boxUpdater = wh8.a(composer);
            wh8.b(boxUpdater, boxPolicy, node.c());
            wh8.b(boxUpdater, boxLocals, node.e());
            lr2 boxSetKeyHash = node.b();
            if (boxUpdater.e() || !bm3.b(boxUpdater.A(), boxKeyHash)) {
                boxUpdater.p(boxKeyHash);
                boxUpdater.u(boxKeyHash, boxSetKeyHash);
            }
            boxMaterializer.invoke(ff7.a(ff7.b(composer)), composer, zero);
            // Outer box: its children are, in order, the column, the mj.c element and the loading
            // box.
            composer.z(2058660585);
            androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
            composer.z(-483455358);
            vg4 columnPolicy = androidx.compose.foundation.layout.e.a(androidx.compose.foundation.layout.b.a.f(), alignment.k(), composer,
                    0);
            composer.z(-1323940314);
            int columnKeyHash = bw0.a(composer, 0);
            zx0 columnLocals = composer.n();
            Function0<pw0> columnFactory = node.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> columnMaterializer = gw3.a(modifierCompanion);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            composer.F();
            if (composer.e()) {
                composer.I(columnFactory);
            } else {
                composer.o();
            }
            rw0 columnUpdater = wh8.a(composer);
            wh8.b(columnUpdater, columnPolicy, node.c());
            wh8.b(columnUpdater, columnLocals, node.e());
            lr2 columnSetKeyHash = node.b();
            if (columnUpdater.e() || !bm3.b(columnUpdater.A(), columnKeyHash)) {
                columnUpdater.p(columnKeyHash);
                columnUpdater.u(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ff7.a(ff7.b(composer)), composer, zero);
            composer.z(2058660585);
            androidx.compose.ui.d listModifier = fp0.a(hp0.a, modifierCompanion, 1.0F, false, 2, null);
            // The list lambda is rebuilt when R reports state changed, when source's ordinal (-1
            // for null) changes under c, or when the stored value still equals rw0.a_4.a();
            // otherwise the stored lambda is reused. It reads state only when it runs, so the
            // holder itself is its key.
            boolean listChanged = composer.R(state) | composer.c(source == null ? -1 : source.ordinal());
            Object listContent = composer.A();
            if (listChanged || listContent == rw0.a_4.a()) {
                listContent = (xq2<c14, qe8>) listScope -> premiumListContent(source, state, listScope);
                composer.p(listContent);
            }
            mx3.a(listModifier, null, null, false, null, null, null, false, (xq2) listContent, composer, 0, 254);
            // isPremium() is read afresh at each check: the first picks purchase options or the
            // continue area, the second adds the last ki7.a element only for premium users.
            if (!currentState(state).isPremium()) {
                composer.S(1763602492);
                Integer titleNumber = currentState(state).getAnnualTitleNumber();
                String yearlyPrice = currentState(state).getYearlyPrice();
                String monthlyPrice = currentState(state).getMonthlyPrice();
                String monthlyYearlyPrice = currentState(state).getMonthlyYearlyPrice();
                Integer descriptionNumber = currentState(state).getAnnualDescriptionNumber();
                String lifetimePrice = currentState(state).getLifetimePrice();
                // The yearly handler captures all three values, so all three are compared; the
                // monthly and lifetime handlers take no flag and compare only viewModel and
                // activity.
                boolean yearlyChanged = composer.C(viewModel) | composer.C(activity) | composer.a(yearlyPurchaseFlag);
                Object onYearly = composer.A();
                if (yearlyChanged || onYearly == rw0.a_4.a()) {
                    onYearly = (Function0<qe8>) () -> purchaseYearly(viewModel, activity, yearlyPurchaseFlag);
                    composer.p(onYearly);
                }
                Function0 onYearlyClick = (Function0) onYearly;
                boolean monthlyChanged = composer.C(viewModel) | composer.C(activity);
                Object onMonthly = composer.A();
                if (monthlyChanged || onMonthly == rw0.a_4.a()) {
                    onMonthly = (Function0<qe8>) () -> purchaseMonthly(viewModel, activity);
                    composer.p(onMonthly);
                }
                Function0 onMonthlyClick = (Function0) onMonthly;
                boolean lifetimeChanged = composer.C(viewModel) | composer.C(activity);
                Object onLifetime = composer.A();
                if (lifetimeChanged || onLifetime == rw0.a_4.a()) {
                    onLifetime = (Function0<qe8>) () -> purchaseLifetime(viewModel, activity);
                    composer.p(onLifetime);
                }
                // changed is 0, so PurchaseOptionsView computes every one of its nine slots
                // itself.
                PurchaseOptionsView(titleNumber, yearlyPrice, monthlyPrice, monthlyYearlyPrice, descriptionNumber, lifetimePrice,
                        onYearlyClick, onMonthlyClick, (Function0) onLifetime, composer, 0);
                composer.M();
            } else {
                // Continue button only for premium users with showContinueButton true; the else
                // branch still opens S(1759171786), so the M() after the if has a partner either
                // way.
                if (showContinueButton) {
                    composer.S(1764767348);
                    androidx.compose.ui.d continueModifier = androidx.compose.foundation.layout.s.i(androidx.compose.foundation.layout.w.e(modifierCompanion,
                            0.0F, 1, null), sq1.r(16.0F));
                    n40 continueColors = o40.a.b(composer.l(j18.h()).d(), 0L, 0L, 0L, composer, o40.o << 12, 14);
                    // The key includes entryPoint's ordinal because continueAfterPremium picks its
                    // target from it.
                    boolean continueChanged = composer.c(entryPoint == null ? -1 : entryPoint.ordinal()) | composer.C(activity);
                    Object onContinue = composer.A();
                    if (continueChanged || onContinue == rw0.a_4.a()) {
                        onContinue = (Function0<qe8>) () -> continueAfterPremium(entryPoint, activity);
                        composer.p(onContinue);
                    }
                    q40.a((Function0) onContinue, continueModifier, false, null, continueColors, null, null, null, null, kv0.a.h(), composer, 805306416, 492);
                } else {
                    composer.S(1759171786);
                }
                composer.M();
            }
            // Last element for premium users only; the non-premium case gets the same element at
            // the end of PurchaseOptionsView.
            if (currentState(state).isPremium()) {
                composer.S(1765806592);
                ki7.a(tx8.a(modifierCompanion, ux8.b(vv8.a_4, composer, 6)), composer, 0);
            } else {
                composer.S(1759171786);
            }
            composer.M();
            // Closes the column; mj.c and the loading box that follow are siblings of it inside
            // the outer box.
            composer.Q();
            composer.s();
            composer.Q();
            composer.Q();
            // The navigationIcon lambda captures entryPoint and activity; see navigateFromPlan for
            // where a click goes.
            mj.c(kv0.a.g(), null,
                    (lr2) ss0.e(1073777788, true, (lr2<rw0, Integer, qe8>) (iconComposer, iconFlags) -> navigationIcon(entryPoint, activity, iconComposer, (int) iconFlags),
                    composer, 54), null, null, g68.a.d(vl0.b.d(), 0L, 0L, 0L, 0L, composer, g68.b << 15 | 6, 30), null, composer, 390, 90);
            // The loading box is the outer box's last child; when isLoading() is false an empty
            // S(1790296032) group is opened so M() still has a partner.
            if (currentState(state).isLoading()) {
                composer.S(1798101367);
                androidx.compose.ui.d fillSize = androidx.compose.foundation.layout.w.c(modifierCompanion, 0.0F, 1, null);
                f7 center = alignment.e();
                composer.z(733328855);
                vg4 loadingPolicy = l10.j(center, false, composer, 6);
                composer.z(-1323940314);
                int loadingKeyHash = bw0.a(composer, 0);
                zx0 loadingLocals = composer.n();
                Function0<pw0> loadingFactory = node.a();
                nr2<ff7<pw0>, rw0, Integer, qe8> loadingMaterializer = gw3.a(fillSize);
                if (!Objects.nonNull(composer.i())) {
                    bw0.c();
                }
                composer.F();
                if (composer.e()) {
                    composer.I(loadingFactory);
                } else {
                    composer.o();
                }
                rw0 loadingUpdater = wh8.a(composer);
                wh8.b(loadingUpdater, loadingPolicy, node.c());
                wh8.b(loadingUpdater, loadingLocals, node.e());
                lr2 loadingSetKeyHash = node.b();
                if (loadingUpdater.e() || !bm3.b(loadingUpdater.A(), loadingKeyHash)) {
                    loadingUpdater.p(loadingKeyHash);
                    loadingUpdater.u(loadingKeyHash, loadingSetKeyHash);
                }
                loadingMaterializer.invoke(ff7.a(ff7.b(composer)), composer, zero);
                composer.z(2058660585);
                // rq5.b is the only child of the loading box, placed with alignment.e() inside a
                // box filling the size via w.c.
                rq5.b(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                composer.Q();
                composer.s();
                composer.Q();
                composer.Q();
            } else {
                composer.S(1790296032);
            }
            composer.M();
            // Closes the outer box.
            composer.Q();
            composer.s();
            composer.Q();
            composer.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Restart entry for PremiumScreen: defaults is passed unchanged while changed goes through
     * m16.a(changed | 1), so PremiumScreen sees bit 0 set and, when L() is false, keeps the passed
     * values instead of computing defaults again.
     */
    public static qe8 PremiumScreenWithFlags(PremiumEntryPoint entryPoint, boolean showContinueButton, PremiumSource source, boolean yearlyPurchaseFlag,
            PremiumViewModel viewModel, int changed, int defaults, rw0 composer, int ignored) {
        PremiumScreen(entryPoint, showContinueButton, source, yearlyPurchaseFlag, viewModel, composer, m16.a(changed | 1), defaults);
        return qe8.a;
    }

    /**
     * Every state read in this file goes through here, so each call returns whatever getValue_2()
     * holds at that moment.
     */
    public static final PremiumUiState currentState(zk7<PremiumUiState> state) {
        return state.getValue_2();
    }

    /**
     * Fills the list scope in order: a header item that runs headerItem, an item with kv0.a.j()
     * only for premium users, then one item per feature. The features are fetched for source once
     * and shared by IndexedItemProvider, with NullItemKeyFunction so every key is null, and by
     * ItemContentRenderer, so the count passed to b matches both lookups.
     */
    public static final qe8 premiumListContent(PremiumSource source, zk7 state, c14 listScope) {
        b14.a(listScope, null, null,
                ss0.c(-1847662196, true, (nr2<cz3, rw0, Integer, qe8>) (itemScope, itemComposer, itemChanged) -> headerItem(state, itemScope, itemComposer, (int) itemChanged)), 3, null);
        if (currentState(state).isPremium()) {
            b14.a(listScope, null, null, kv0.a.j(), 3, null);
        }
        List<FeatureItem> features = getPremiumFeatures(source);
        NullItemKeyFunction keyFunction = NullItemKeyFunction.INSTANCE;
        listScope.b(features.size(), null, new IndexedItemProvider(keyFunction, features), (pr2) ss0.c(-632812321, true, new ItemContentRenderer(features)));
        return qe8.a;
    }

    /**
     * First list item: HeaderView with isPremium() as showHeader, then a ki7.a element sized 24;
     * it skips on the same bit 0 and bit 4 test as the button contents.
     */
    public static final qe8 headerItem(zk7 state, cz3 itemScope, rw0 composer, int changed) {
        if ((changed & 0x11) == 16 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-1847662196, changed, -1,
                        "com.ralnevik.workoutapp.premium.PremiumScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:85)");
            }
            HeaderView(currentState(state).isPremium(), composer, 0);
            ki7.a(androidx.compose.foundation.layout.w.m(androidx.compose.ui.d.a_4, sq1.r(24.0F)), composer, 6);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Only the yearly purchase forwards yearlyPurchaseFlag; the other two go through
     * purchase$default.
     */
    public static final qe8 purchaseYearly(PremiumViewModel viewModel, Activity activity, boolean yearlyPurchaseFlag) {
        viewModel.purchase(activity, viewModel.getYearlyProduct(), yearlyPurchaseFlag);
        return qe8.a;
    }

    public static final qe8 purchaseMonthly(PremiumViewModel viewModel, Activity activity) {
        // In the Kotlin default-argument call, mask 4 sets bit 2, the third parameter after the
        // view model, so the flag takes the default declared in PremiumViewModel and the false
        // written here is not used.
        PremiumViewModel.purchase$default(viewModel, activity, viewModel.getMonthlyProduct(), false, 4, null);
        return qe8.a;
    }

    public static final qe8 purchaseLifetime(PremiumViewModel viewModel, Activity activity) {
        // Same as purchaseMonthly, with getLifetimeProduct() as the product.
        PremiumViewModel.purchase$default(viewModel, activity, viewModel.getLifetimeProduct(), false, 4, null);
        return qe8.a;
    }

    /**
     * Unlike navigateFromPlan, every value other than PERSONALIZED_WORKOUT_PLAN, null included,
     * goes to startClearTop, and this path never calls finish().
     */
    public static final qe8 continueAfterPremium(PremiumEntryPoint entryPoint, Activity activity) {
        if (entryPoint == PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN) {
            MainActivity.startOnboarding(activity);
        } else {
            MainActivity.startClearTop(activity);
        }
        return qe8.a;
    }

    /**
     * Content for mj.c: builds the click handler keyed on entryPoint's ordinal (noOrdinal, -1, for
     * null) and activity, keeps it through p, and passes it to zc3.a with kv0.a.f() as content.
     * The skip test is bit 0 clear with bit 1 set.
     */
    public static final qe8 navigationIcon(PremiumEntryPoint entryPoint, Activity activity, rw0 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            boolean tracing = ax0.I();
            int noOrdinal = -1;
            if (tracing) {
                ax0.R(1073777788, changed, -1,
                        "com.ralnevik.workoutapp.premium.PremiumScreen.<anonymous>.<anonymous>.<anonymous> (PremiumScreen.kt:160)");
            }
            boolean iconChanged = composer.c(entryPoint != null ? entryPoint.ordinal() : noOrdinal) | composer.C(activity);
            Object onClose = composer.A();
            if (iconChanged || onClose == rw0.a_4.a()) {
                onClose = (Function0<qe8>) () -> navigateFromPlan(entryPoint, activity);
                composer.p(onClose);
            }
            zc3.a((Function0) onClose, null, false, null, null, kv0.a.f(), composer, 196608, 30);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Restart entry for PurchaseOptionsView: sends the nine values again with m16.a(changed | 1)
     * and returns qe8.a for the lambda's result.
     */
    public static qe8 PurchaseOptionsWithFlags(Integer annualTitleNumber, String yearlyPrice, String monthlyPrice, String monthlyYearlyPrice,
            Integer annualDescriptionNumber, String lifetimePrice, Function0 onYearlyClick, Function0 onMonthlyClick, Function0 onLifetimeClick,
            int changed, rw0 composer, int ignored) {
        PurchaseOptionsView(annualTitleNumber, yearlyPrice, monthlyPrice, monthlyYearlyPrice, annualDescriptionNumber, lifetimePrice,
                onYearlyClick, onMonthlyClick, onLifetimeClick, composer, m16.a(changed | 1));
        return qe8.a;
    }
}
