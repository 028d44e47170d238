/*
 * Builds the screen for creating or editing a superset with Jetpack Compose. CreateSupersetScreen
 * gets a CreateSupersetViewModel from CreateSupersetViewModelFactory using the mode, workout id
 * and group id. It reads the view model's uiState and passes that plain state, plus callbacks, to
 * CreateSupersetContent. CreateSupersetContent hands mx6.b three parts: a bar from
 * CreateSupersetTopBar, a save button gated by isSaveEnabled, and a list with a header followed by
 * one row per exercise. A row click sends that exercise's id to viewModel.selectExercise, and save
 * calls clearSelection before the caller's onSave. Each composable registers, on the object
 * returned by j(), a lambda that calls its matching ...Update helper with the arguments of the
 * first call.
 */
package unnamed;

import com.ralnevik.workoutapp.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class CreateSupersetScreenKt {
    /**
     * Forwards to CreateSupersetContent unchanged and passes the caller's changed bits through as
     * given.
     */
    public static final void CreateSupersetContentOverload(CreateSupersetUiState state, Function0 onBack, Function0 onSave, xq2 onItemClick, rw0 composer, int changed) {
        CreateSupersetContent(state, onBack, onSave, onItemClick, composer, changed);
    }

    /**
     * Forwards to SupersetExerciseItem. SupersetExerciseItemsContent calls it with changed 0, so
     * SupersetExerciseItem compares every argument itself.
     */
    public static final void SupersetExerciseItemOverload(SupersetExercise item, Integer selectedIndex, Function0 onClick, rw0 composer, int changed) {
        SupersetExerciseItem(item, selectedIndex, onClick, composer, changed);
    }

    /**
     * Content of the save slot: a PrimaryButton labelled R.string.save, enabled by
     * state.isSaveEnabled() and given onSave. Its modifier is built from 16 through s.i.
     */
    public static qe8 SaveButton(CreateSupersetUiState state, Function0 onSave, rw0 composer, int changed) {
        // (changed & 3) == 2 holds only when bit 0 is clear and bit 1 is set. Only then, and only
        // if h() is true, is the body replaced by J(). The same test appears in the other slot
        // lambdas below.
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(1221908261, changed, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetContent.<anonymous> (CreateSupersetScreen.kt:85)");
            }
            PrimaryButtonKt.PrimaryButton(androidx.compose.foundation.layout.s.i(androidx.compose.ui.d.a_4, sq1.r(16.0F)), R.string.save, state.isSaveEnabled(), onSave, composer, 54, 0);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Restart helper for SelectionIndicator. It re-runs the indicator with the first call's
     * arguments and its original changed, with bit 0 forced on through m16.a(changed | 1). The
     * incoming changed2 is ignored.
     */
    public static qe8 SelectionIndicatorUpdate(Integer selectedIndex, long color, androidx.compose.ui.d modifier, int changed, int defaultBits, rw0 composer, int changed2) {
        SelectionIndicator(selectedIndex, color, modifier, composer, m16.a(changed | 1), defaultBits);
        return qe8.a;
    }

    /**
     * Same restart pattern as SelectionIndicatorUpdate, for SupersetExerciseItem. Example: an
     * original changed of 0 is passed on as m16.a(1).
     */
    public static qe8 SupersetExerciseItemUpdate(SupersetExercise item, Integer selectedIndex, Function0 onClick, int changed, rw0 composer, int changed2) {
        SupersetExerciseItem(item, selectedIndex, onClick, composer, m16.a(changed | 1));
        return qe8.a;
    }

    /**
     * Same restart pattern, for CreateSupersetScreen, keeping the three navigation values and both
     * callbacks from the first call.
     */
    public static qe8 CreateSupersetScreenUpdate(SupersetScreenMode args, String selectedWorkoutId, String groupId, Function0 onBack, Function0 onSave, int changed, rw0 composer, int changed2) {
        CreateSupersetScreen(args, selectedWorkoutId, groupId, onBack, onSave, composer, m16.a(changed | 1));
        return qe8.a;
    }

    /**
     * Same restart pattern, for ExerciseImage. defaultBits is kept, so an omitted modifier is
     * again treated as omitted.
     */
    public static qe8 ExerciseImageUpdate(String imageUrl, String name, androidx.compose.ui.d modifier, int changed, int defaultBits, rw0 composer, int changed2) {
        ExerciseImage(imageUrl, name, modifier, composer, m16.a(changed | 1), defaultBits);
        return qe8.a;
    }

    /**
     * Top-bar slot content. It calls CreateSupersetTopBar with changed 0, so that function
     * compares state and onBack itself.
     */
    public static qe8 TopBarContent(CreateSupersetUiState state, Function0 onBack, rw0 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-2111433820, changed, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetContent.<anonymous> (CreateSupersetScreen.kt:83)");
            }
            CreateSupersetTopBar(state, onBack, composer, 0);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Title text: R.string.edit_superset while state.isEditing() is true, otherwise
     * R.string.create_superset. The string is resolved through fp7.b and drawn by gz7.b, with
     * every other argument left at its default.
     */
    public static qe8 TopBarTitle(CreateSupersetUiState state, rw0 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(1719048082, changed, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetTopBar.<anonymous> (CreateSupersetScreen.kt:133)");
            }
            gz7.b(fp7.b(state.isEditing() ? R.string.edit_superset : R.string.create_superset, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * Navigation icon: onBack and CreateSupersetScreenSingletons.getBackIconContent() are handed
     * to zc3.a.
     */
    public static qe8 TopBarNavIcon(Function0 onBack, rw0 composer, int changed) {
        if ((changed & 3) == 2 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-678939756, changed, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetTopBar.<anonymous> (CreateSupersetScreen.kt:140)");
            }
            zc3.a(onBack, null, false, null, null, CreateSupersetScreenSingletons.INSTANCE.getBackIconContent(), composer, 196608, 30);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        return qe8.a;
    }

    /**
     * List slot content. paddingValues comes from the surrounding mx6.b call and is applied
     * through s.h and w.e to a column, inside which mx3.a draws the exercise list.
     */
    public static qe8 ListContent(CreateSupersetUiState state, xq2 onItemClick, m85 paddingValues, rw0 composer, int changed) {
        // getClass() throws NullPointerException on a null paddingValues before anything is
        // composed.
        paddingValues.getClass();
        // The caller left paddingValues' slot (bits 1–3) at 0, so it is filled here: 4 when R()
        // returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.R(paddingValues) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4. The value 18 needs bits 1 and 4 set and bit 0 clear, meaning
        // paddingValues reads 2, before skipping is considered.
        if ((changed & 0x13) == 18 && composer.h()) {
            composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(2145427183, changed, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetContent.<anonymous> (CreateSupersetScreen.kt:93)");
            }
            androidx.compose.ui.d modifierFillMaxSize = androidx.compose.foundation.layout.w.e(androidx.compose.foundation.layout.s.h(androidx.compose.ui.d.a_4, paddingValues), 0.0F, 1, null);
            composer.z(-483455358);
            androidx.compose.foundation.layout.b arrangement = androidx.compose.foundation.layout.b.a;
            vg4 measurePolicy = androidx.compose.foundation.layout.e.a(arrangement.f(), f7.a_4.k(), composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash = bw0.a(composer, 0);
            zx0 localMap = composer.n();
            pw0.a nodeCompanion = pw0.c_3;
            Function0<pw0> factory = nodeCompanion.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> materializer = gw3.a(modifierFillMaxSize);
            if (!Objects.nonNull(composer.i())) {
                bw0.c();
            }
            // Node setup order matters here. A new node is created through factory when e() is
            // true, otherwise the existing one is reused via o(). Then the measure policy, the
            // locals and the key hash are written to it.
            composer.F();
            if (composer.e()) {
                composer.I(factory);
            } else {
                composer.o();
            }
            rw0 updater = wh8.a(composer);
            wh8.b(updater, measurePolicy, nodeCompanion.c());
            wh8.b(updater, localMap, nodeCompanion.e());
            lr2 setBlock = nodeCompanion.b();
            // The key hash is rewritten only for a new node or when it differs from the stored
            // one, which avoids redundant writes.
            if (updater.e() || !bm3.b(updater.A(), compositeKeyHash)) {
                updater.p(compositeKeyHash);
                updater.u(compositeKeyHash, setBlock);
            }
            materializer.invoke(ff7.a(ff7.b(composer)), composer, 0);
            composer.z(2058660585);
            hp0 columnScope = hp0.a;
            // The list gets content padding built from 8 through s.c, and spacing of 8 between
            // items through arrangement.m.
            m85 contentPadding = androidx.compose.foundation.layout.s.c(0.0F, sq1.r(8.0F), 1, null);
            androidx.compose.foundation.layout.b.f verticalArrangement = arrangement.m(sq1.r(8.0F));
            // The list builder lambda is cached in the composition. It is rebuilt only when state
            // or onItemClick changes, or when the slot still holds the rw0.a_4.a() marker;
            // otherwise a stale lambda would keep showing old exercises.
            boolean listChanged = composer.C(state) | composer.R(onItemClick);
            Object listContent = composer.A();
            if (listChanged || listContent == rw0.a_4.a()) {
                listContent = (xq2<c14, qe8>) builder -> ExerciseList(state, onItemClick, builder);
                composer.p(listContent);
            }
            mx3.a(null, null, contentPadding, false, verticalArrangement, null, null, false, (xq2) listContent, composer, 24960, 235);
            // These four calls close, in reverse order, the groups and the node opened above.
            // Dropping or reordering any of them would leave the composition unbalanced.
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

    public static qe8 CreateSupersetContentUpdate(CreateSupersetUiState state, Function0 onBack, Function0 onSave, xq2 onItemClick, int changed, rw0 composer, int changed2) {
        CreateSupersetContent(state, onBack, onSave, onItemClick, composer, m16.a(changed | 1));
        return qe8.a;
    }

    public static qe8 CreateSupersetTopBarUpdate(CreateSupersetUiState state, Function0 onBack, int changed, rw0 composer, int changed2) {
        CreateSupersetTopBar(state, onBack, composer, m16.a(changed | 1));
        return qe8.a;
    }

    /**
     * Stateless body: everything shown comes from state, and every action leaves through onBack,
     * onSave or onItemClick, so it can be composed with any state value.
     */
    public static final void CreateSupersetContent(CreateSupersetUiState state, Function0<qe8> onBack, Function0<qe8> onSave, xq2<? super String, qe8> onItemClick, rw0 composer, int changed) {
        int $dirty = changed;
        rw0 $composer = composer.g(-430847776);
        // Each parameter owns a 3-bit slot in changed: state uses bits 1–3, onBack 4–6, onSave 7–9
        // and onItemClick 10–12. A zero slot means the caller gave no information, so C() decides:
        // the higher value (4, 32, 256, 2048) when it returns true, the lower one (2, 16, 128,
        // 1024) otherwise.
        if ((changed & 6) == 0) {
            $dirty = ($composer.C(state) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.C(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.C(onSave) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.C(onItemClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of each slot. The result equals 1170 (0x492) only when
        // all four slots read 2/16/128/1024 and bit 0 is clear. Example: state flagged 4 with the
        // others unchanged gives 1172, which masks to 1168, so the body runs.
        if (($dirty & 0x493) == 1170 && $composer.h()) {
            $composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-430847776, $dirty, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetContent (CreateSupersetScreen.kt:81)");
            }
            // Each slot lambda is wrapped by ss0.e under the same id it later passes to ax0.R.
            // Each one closes over only the state and callbacks it uses.
            mx6.b(null,
                    (lr2) ss0.e(-2111433820, true,
                    (lr2<rw0, Integer, qe8>) (composer3, changed3) -> TopBarContent(state, onBack, composer3, changed3), $composer, 54),
                    (lr2) ss0.e(1221908261, true,
                    (lr2<rw0, Integer, qe8>) (composer3, changed3) -> SaveButton(state, onSave, composer3, changed3), $composer, 54), null, null,
                    0, 0L, 0L, null,
                    (nr2) ss0.e(2145427183, true,
                    (nr2<m85, rw0, Integer, qe8>) (paddingValues, composer3, changed3) -> ListContent(state, onItemClick, paddingValues, composer3, changed3), $composer,
                    54), $composer, 805306800, 505);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        // j() can return null; in that case no restart lambda is registered. Otherwise the lambda
        // re-invokes this composable through CreateSupersetContentUpdate with the original
        // changed.
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, nextChanged) -> CreateSupersetContentUpdate(state, onBack, onSave, onItemClick, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Fills the list: first a header from getListHeaderContent(), then items.size() rows.
     * ReturnNullFunction ignores its argument, so every row's content type is null.
     * SupersetExerciseItemsContent draws each row, reading by index from the same items list
     * captured here.
     */
    public static final qe8 ExerciseList(CreateSupersetUiState state, xq2 onItemClick, c14 builder) {
        builder.getClass();
        b14.a(builder, null, null, CreateSupersetScreenSingletons.INSTANCE.getListHeaderContent(), 3, null);
        List<SupersetExercise> items = state.getExercises();
        ReturnNullFunction returnNullFunction = ReturnNullFunction.INSTANCE;
        // No key function is passed (null), and the row count and the row content use one and the
        // same items reference.
        builder.b(items.size(), null, new ItemContentTypeFunction(returnNullFunction, items), (pr2) ss0.c(-632812321, true, new SupersetExerciseItemsContent(items, state, onItemClick)));
        return qe8.a;
    }

    public static final void CreateSupersetScreen(SupersetScreenMode args, String selectedWorkoutId, String groupId, Function0<qe8> onBack, Function0<qe8> onSave, rw0 composer, int changed) {
        int $dirty = changed;
        // All five reference arguments are null-checked before any composition work, so a null
        // argument throws NullPointerException at once.
        args.getClass();
        selectedWorkoutId.getClass();
        groupId.getClass();
        onBack.getClass();
        onSave.getClass();
        rw0 $composer = composer.g(-1226954990);
        if ((changed & 6) == 0) {
            // args is compared by its enum ordinal through c(), not by reference.
            $dirty = ($composer.c(args.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.R(selectedWorkoutId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer.R(groupId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= $composer.C(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= $composer.C(onSave) ? 16384 : 8192;
        }
        // Five-slot form of the skip test. 0x2493 must mask to 9362 (0x2492), meaning every slot
        // reads its low value and bit 0 is clear.
        if (($dirty & 0x2493) == 9362 && $composer.h()) {
            $composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(-1226954990, $dirty, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetScreen (CreateSupersetScreen.kt:55)");
            }
            // True when args, selectedWorkoutId or groupId was flagged changed (4, 32 or 256). The
            // factory callback is then rebuilt, so view model creation sees the new values. onBack
            // and onSave play no part in this test.
            boolean argsChanged = ($dirty & 0xe) == 4 | ($dirty & 0x70) == 32 | ($dirty & 0x380) == 256;
            Object objA = $composer.A();
            if (argsChanged || objA == rw0.a_4.a()) {
                // creationCallback receives the CreateSupersetViewModelFactory and builds the view
                // model from the three navigation values via createViewModel.
                objA = (xq2<CreateSupersetViewModelFactory, CreateSupersetViewModel>) factory -> createViewModel(args, selectedWorkoutId, groupId, factory);
                $composer.p(objA);
            }
            xq2 creationCallback = (xq2) objA;
            $composer.z(-83599083);
            // The owner is read from h64.a_4 with h64.c. Without one, g30.a is called with the
            // message and this method returns without composing the screen.
            hr8 owner = h64.a_4.a($composer, h64.c);
            if (owner == null) {
                g30.a("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            androidx.lifecycle.z.c viewModelFactory = o63.a(owner, $composer, 0);
            // Owners of type androidx.lifecycle.f contribute their own extras through w3(); any
            // other owner starts from l81.a.b. Either way, k63.b adds creationCallback.
            l81 extras = owner instanceof androidx.lifecycle.f ? k63.b(((androidx.lifecycle.f) owner).w3(), creationCallback)
                    : k63.b(l81.a.b, creationCallback);
            $composer.z(1729797275);
            // wq8.c receives owner, viewModelFactory and the extras that carry creationCallback.
            // Its result is cast to CreateSupersetViewModel below.
            sq8 model = wq8.c(CreateSupersetViewModel.class, owner, null, viewModelFactory, extras, $composer, 36936, 0);
            // Closes the groups opened by z(1729797275) and z(-83599083), innermost first.
            $composer.Q();
            $composer.Q();
            CreateSupersetViewModel viewModel = (CreateSupersetViewModel) model;
            // th2.b is applied to viewModel.getUiState(), and getState reads the current
            // CreateSupersetUiState from the resulting holder. Each composition passes the value
            // read at that moment down to the content.
            CreateSupersetUiState state = getState(th2.b(viewModel.getUiState(), null, null, null, $composer, 0, 7));
            // (0xe000 & $dirty) == 16384 tests whether onSave's slot (bits 13–15) was flagged
            // changed. Either that or a different view model rebuilds the cached save lambda.
            boolean saveChanged = $composer.C(viewModel) | ((0xe000 & $dirty) == 16384);
            Object objA3 = $composer.A();
            if (saveChanged || objA3 == rw0.a_4.a()) {
                // Save order: clearSelection() runs on the view model first, and only then the
                // caller's onSave.
                objA3 = (Function0<qe8>) () -> onSaveClick(viewModel, onSave);
                $composer.p(objA3);
            }
            Function0 function0 = (Function0) objA3;
            boolean viewModelChanged = $composer.C(viewModel);
            Object objA4 = $composer.A();
            if (viewModelChanged || objA4 == rw0.a_4.a()) {
                // The string received here is the id of the clicked exercise, passed in by
                // SupersetExerciseClick, and it goes straight to viewModel.selectExercise.
                objA4 = (xq2<String, qe8>) searchText -> onSearchChange(viewModel, searchText);
                $composer.p(objA4);
            }
            // $dirty >> 6 & 0x70 moves onBack's slot from bits 10–12 to bits 4–6, where
            // CreateSupersetContent expects it: 2048 becomes 32 and 1024 becomes 16. The other
            // slots stay 0, so state and the two cached lambdas are compared inside
            // CreateSupersetContent.
            CreateSupersetContent(state, onBack, function0, (xq2) objA4, $composer, $dirty >> 6 & 0x70);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, nextChanged) -> CreateSupersetScreenUpdate(args, selectedWorkoutId, groupId, onBack, onSave, changed, nextComposer, nextChanged));
        }
    }

    /**
     * getClass() rejects a null factory. The three values then go to factory.create in the same
     * order they arrived.
     */
    public static final CreateSupersetViewModel createViewModel(SupersetScreenMode args, String selectedWorkoutId, String groupId, CreateSupersetViewModelFactory factory) {
        factory.getClass();
        return factory.create(args, selectedWorkoutId, groupId);
    }

    public static final CreateSupersetUiState getState(zk7<CreateSupersetUiState> uiStateHolder) {
        return uiStateHolder.getValue_2();
    }

    public static final qe8 onSaveClick(CreateSupersetViewModel viewModel, Function0 onSave) {
        viewModel.clearSelection();
        onSave.invoke();
        return qe8.a;
    }

    /**
     * searchText is null-checked before selectExercise is called, so a null id throws instead of
     * reaching the view model.
     */
    public static final qe8 onSearchChange(CreateSupersetViewModel viewModel, String searchText) {
        searchText.getClass();
        viewModel.selectExercise(searchText);
        return qe8.a;
    }

    /**
     * Hands mj.c the title lambda and the navigation-icon lambda and leaves its other optional
     * arguments null. onBack is forwarded only to the icon.
     */
    public static final void CreateSupersetTopBar(CreateSupersetUiState state, Function0<qe8> onBack, rw0 composer, int changed) {
        rw0 $composer = composer.g(238090190);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = ($composer.C(state) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.C(onBack) ? 32 : 16;
        }
        // Two-slot skip test: 0x13 must mask to 18, meaning state reads 2, onBack reads 16 and bit
        // 0 is clear.
        if (($dirty & 0x13) == 18 && $composer.h()) {
            $composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(238090190, $dirty, -1, "com.ralnevik.workoutapp.createsuperset.CreateSupersetTopBar (CreateSupersetScreen.kt:130)");
            }
            mj.c((lr2) ss0.e(1719048082, true, (lr2<rw0, Integer, qe8>) (composer3, changed3) -> TopBarTitle(state, composer3, changed3), $composer,
                    54), null,
                    (lr2) ss0.e(-678939756, true,
                    (lr2<rw0, Integer, qe8>) (composer3, changed3) -> TopBarNavIcon(onBack, composer3, changed3), $composer, 54), null, null,
                    null, null, $composer, 390, 122);
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, nextChanged) -> CreateSupersetTopBarUpdate(state, onBack, changed, nextComposer, nextChanged));
        }
    }

    /**
     * With a non-empty imageUrl, draws the image through Glide's Compose integration. Otherwise
     * draws a box with background vl0.b.f() holding an upper-cased initial. modifier is optional
     * and marked by bit 2 of defaultBits.
     */
    public static final void ExerciseImage(String imageUrl, String name, androidx.compose.ui.d modifier, rw0 composer, int changed, int defaultBits) {
        int $dirty = changed;
        rw0 $composer = composer.g(-1811251665);
        if ((changed & 6) == 0) {
            $dirty = ($composer.R(imageUrl) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.R(name) ? 32 : 16;
        }
        // Bit 2 of defaultBits (value 4) marks modifier, the third parameter, as omitted. Its slot
        // is then set to 0x180 so it cannot block skipping, and d.a_4 replaces it only on the path
        // that actually composes.
        int modifierDefault = defaultBits & 4;
        androidx.compose.ui.d modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.R(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($dirty & 0x93) == 146 && $composer.h()) {
            $composer.J();
        } else {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.d.a_4;
            }
            if (ax0.I()) {
                ax0.R(-1811251665, $dirty, -1, "com.ralnevik.workoutapp.createsuperset.ExerciseImage (CreateSupersetScreen.kt:219)");
            }
            // An empty imageUrl takes the fallback branch. Each branch is wrapped in its own
            // S()/M() group with a distinct key.
            if (imageUrl.length() > 0) {
                $composer.S(-1324079592);
                com.bumptech.glide.integration.compose.c.a(imageUrl, name, je0.a(modifier2, zf4.a.b($composer, zf4.b).e()), null, null, 0.0F,
                        null, null, null, com.bumptech.glide.integration.compose.a.a, null, $composer,
                        $dirty & 0xe | 0x30000000 | $dirty & 0x70, 0, 1528);
                $composer.M();
            } else {
                // No image: show the first letter of the name on a filled box
                $composer.S(-1323873628);
                zf4 theme = zf4.a;
                int themeFlags = zf4.b;
                androidx.compose.ui.d boxModifier = androidx.compose.foundation.a.b(je0.a(modifier2, theme.b($composer, themeFlags).e()), vl0.b.f(),
                        null, 2, null);
                f7 contentAlignment = f7.a_4.e();
                $composer.z(733328855);
                vg4 measurePolicy = l10.j(contentAlignment, false, $composer, 6);
                $composer.z(-1323940314);
                int compositeKeyHash = bw0.a($composer, 0);
                zx0 localMap = $composer.n();
                pw0.a nodeCompanion = pw0.c_3;
                Function0<pw0> factory = nodeCompanion.a();
                nr2<ff7<pw0>, rw0, Integer, qe8> materializer = gw3.a(boxModifier);
                if (!Objects.nonNull($composer.i())) {
                    bw0.c();
                }
                $composer.F();
                if ($composer.e()) {
                    $composer.I(factory);
                } else {
                    $composer.o();
                }
                rw0 updater = wh8.a($composer);
                wh8.b(updater, measurePolicy, nodeCompanion.c());
                wh8.b(updater, localMap, nodeCompanion.e());
                lr2 setBlock = nodeCompanion.b();
                if (updater.e() || !bm3.b(updater.A(), compositeKeyHash)) {
                    updater.p(compositeKeyHash);
                    updater.u(compositeKeyHash, setBlock);
                }
                materializer.invoke(ff7.a(ff7.b($composer)), $composer, 0);
                $composer.z(2058660585);
                androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
                // An empty name leaves nonEmptyName null, so initial stays null and the box shows
                // an empty string rather than failing.
                int length = name.length();
                String initial = null;
                String nonEmptyName;
                if (length > 0) {
                    nonEmptyName = name;
                } else {
                    nonEmptyName = null;
                }
                if (nonEmptyName != null) {
                    String firstLetter = dq7.K0(nonEmptyName, 1);
                    if (firstLetter != null) {
                        // Locale.ROOT keeps the upper-casing independent of the device locale; for
                        // example, a lowercase i never becomes a Turkish dotted capital.
                        initial = firstLetter.toUpperCase(Locale.ROOT);
                        initial.getClass();
                    }
                }
                String str5 = initial == null ? "" : initial;
                o08 textStyle = theme.c($composer, themeFlags).i();
                // The text colour is the b() value of j18.h() read through l();
                // SupersetExerciseItem uses a() of the same value for the indicator colour.
                gz7.b(str5, null, $composer.l(j18.h()).b(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        $composer, 0, 0, 65530);
                $composer.Q();
                $composer.s();
                $composer.Q();
                $composer.Q();
                $composer.M();
            }
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            // finalModifier captures modifier2 for the lambda. On restart the resolved modifier is
            // passed back together with the original defaultBits, which marks it as omitted again
            // when it was.
            androidx.compose.ui.d finalModifier = modifier2;
            scopeUpdate.a((nextComposer, nextChanged) -> ExerciseImageUpdate(imageUrl, name, finalModifier, changed, defaultBits, nextComposer, nextChanged));
        }
    }

    /**
     * A null selectedIndex draws ts7.a with shape ss6.e(), a border built from 1 and colors.f(),
     * and getEmptySelectionContent(). A non-null index draws a box in color showing the order
     * number.
     */
    public static final void SelectionIndicator(Integer selectedIndex, long color, androidx.compose.ui.d modifier, rw0 composer, int changed, int defaultBits) {
        int $dirty = changed;
        rw0 $composer = composer.g(-1912210887);
        if ((changed & 6) == 0) {
            $dirty = ($composer.R(selectedIndex) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // color is a primitive long, so it is compared with d(long) instead of R() and is
            // never boxed.
            $dirty |= $composer.d(color) ? 32 : 16;
        }
        int modifierDefault = defaultBits & 4;
        androidx.compose.ui.d modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.R(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($dirty & 0x93) == 146 && $composer.h()) {
            $composer.J();
        } else {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.d.a_4;
            }
            if (ax0.I()) {
                ax0.R(-1912210887, $dirty, -1, "com.ralnevik.workoutapp.createsuperset.SelectionIndicator (CreateSupersetScreen.kt:188)");
            }
            if (selectedIndex != null) {
                // Selected: filled circle with the 1-based selection order
                $composer.S(1771833847);
                androidx.compose.ui.d boxModifier = androidx.compose.foundation.a.a(je0.a(modifier2, ss6.e()), color, ss6.e());
                f7 contentAlignment = f7.a_4.e();
                $composer.z(733328855);
                vg4 measurePolicy = l10.j(contentAlignment, false, $composer, 6);
                $composer.z(-1323940314);
                int compositeKeyHash = bw0.a($composer, 0);
                zx0 localMap = $composer.n();
                pw0.a nodeCompanion = pw0.c_3;
                Function0<pw0> factory = nodeCompanion.a();
                nr2<ff7<pw0>, rw0, Integer, qe8> materializer = gw3.a(boxModifier);
                if (!Objects.nonNull($composer.i())) {
                    bw0.c();
                }
                $composer.F();
                if ($composer.e()) {
                    $composer.I(factory);
                } else {
                    $composer.o();
                }
                rw0 updater = wh8.a($composer);
                wh8.b(updater, measurePolicy, nodeCompanion.c());
                wh8.b(updater, localMap, nodeCompanion.e());
                lr2 setBlock = nodeCompanion.b();
                if (updater.e() || !bm3.b(updater.A(), compositeKeyHash)) {
                    updater.p(compositeKeyHash);
                    updater.u(compositeKeyHash, setBlock);
                }
                materializer.invoke(ff7.a(ff7.b($composer)), $composer, 0);
                $composer.z(2058660585);
                androidx.compose.foundation.layout.d boxScope = androidx.compose.foundation.layout.d.a;
                // Example: selectedIndex 0 shows "1" and selectedIndex 2 shows "3".
                String str = String.valueOf(selectedIndex.intValue() + 1);
                long textColor = vl0.b.f();
                o08 textStyle = zf4.a.c($composer, zf4.b).b();
                gz7.b(str, null, textColor, 0L, null, am2.z.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer,
                        196992, 0, 65498);
                $composer.Q();
                $composer.s();
                $composer.Q();
                $composer.Q();
                $composer.M();
            } else {
                $composer.S(1772262918);
                rs6 shape = ss6.e();
                vl0.a colors = vl0.b;
                // $dirty >> 6 & 0xe moves modifier's slot from bits 7–9 to bits 1–3, because
                // modifier2 is the first argument of ts7.a.
                ts7.a(modifier2, shape, colors.d(), 0L, 0.0F, 0.0F, x00.a(sq1.r(1.0F), colors.f()), CreateSupersetScreenSingletons.INSTANCE.getEmptySelectionContent(), $composer,
                        $dirty >> 6 & 0xe | 0xd80180, 56);
                $composer.M();
            }
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            androidx.compose.ui.d finalModifier = modifier2;
            scopeUpdate.a((nextComposer, nextChanged) -> SelectionIndicatorUpdate(selectedIndex, color, finalModifier, changed, defaultBits, nextComposer, nextChanged));
        }
    }

    /**
     * One row: an ExerciseImage sized from 64 through w.m, the name with a modifier from ot6.a
     * using 1.0F, then a SelectionIndicator sized from 32 and coloured with colors.a(). onClick is
     * attached to the whole row's modifier through androidx.compose.foundation.b.d.
     */
    public static final void SupersetExerciseItem(SupersetExercise item, Integer selectedIndex, Function0<qe8> onClick, rw0 composer, int changed) {
        int $dirty = changed;
        rw0 $composer = composer.g(1889037890);
        if ((changed & 6) == 0) {
            $dirty = ($composer.R(item) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer.R(selectedIndex) ? 32 : 16;
        }
        // onClick's slot is filled with 256 or 128 only when the caller left it at 0.
        int $dirty1 = (changed & 0x180) == 0 ? $dirty | ($composer.C(onClick) ? 256 : 128) : $dirty;
        if (($dirty1 & 0x93) == 146 && $composer.h()) {
            $composer.J();
        } else {
            if (ax0.I()) {
                ax0.R(1889037890, $dirty1, -1, "com.ralnevik.workoutapp.createsuperset.SupersetExerciseItem (CreateSupersetScreen.kt:152)");
            }
            v92 colors = $composer.l(j18.h());
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_4;
            androidx.compose.ui.d rowModifier = androidx.compose.foundation.layout.s.j(androidx.compose.foundation.b.d(androidx.compose.foundation.layout.w.e(modifierCompanion,
                    0.0F, 1, null), false, null, null, onClick, 7, null), sq1.r(16.0F), sq1.r(8.0F));
            f7.c verticalAlignment = f7.a_4.i();
            androidx.compose.foundation.layout.b.f horizontalArrangement = androidx.compose.foundation.layout.b.a.m(sq1.r(16.0F));
            $composer.z(693286680);
            vg4 measurePolicy = androidx.compose.foundation.layout.t.b(horizontalArrangement, verticalAlignment, $composer, 54);
            $composer.z(-1323940314);
            int compositeKeyHash = bw0.a($composer, 0);
            zx0 localMap = $composer.n();
            pw0.a nodeCompanion = pw0.c_3;
            Function0<pw0> factory = nodeCompanion.a();
            nr2<ff7<pw0>, rw0, Integer, qe8> materializer = gw3.a(rowModifier);
            if (!Objects.nonNull($composer.i())) {
                bw0.c();
            }
            $composer.F();
            if ($composer.e()) {
                $composer.I(factory);
            } else {
                $composer.o();
            }
            rw0 updater = wh8.a($composer);
            wh8.b(updater, measurePolicy, nodeCompanion.c());
            wh8.b(updater, localMap, nodeCompanion.e());
            lr2 setBlock = nodeCompanion.b();
            if (updater.e() || !bm3.b(updater.A(), compositeKeyHash)) {
                updater.p(compositeKeyHash);
                updater.u(compositeKeyHash, setBlock);
            }
            materializer.invoke(ff7.a(ff7.b($composer)), $composer, 0);
            $composer.z(2058660585);
            rt6 rowScope = rt6.a;
            // 384 (0x180) marks ExerciseImage's modifier slot as set, and defaultBits 0 means the
            // modifier given here is used.
            ExerciseImage(item.getImageUrl(), item.getName(), androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(64.0F)), $composer, 384, 0);
            androidx.compose.ui.d textModifier = ot6.a(rowScope, modifierCompanion, 1.0F, false, 2, null);
            gz7.b(item.getName(), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    zf4.a.c($composer, zf4.b).a(), $composer, 0, 0, 65532);
            // $dirty1 >> 3 & 0xe moves selectedIndex's slot from bits 4–6 to bits 1–3, where
            // SelectionIndicator reads it (32 becomes 4, 16 becomes 2). color's slot stays 0, so
            // it is compared inside the indicator, and 0x180 marks the modifier slot.
            SelectionIndicator(selectedIndex, colors.a(), androidx.compose.foundation.layout.w.m(modifierCompanion, sq1.r(32.0F)), $composer, $dirty1 >> 3 & 0xe | 0x180, 0);
            $composer.Q();
            $composer.s();
            $composer.Q();
            $composer.Q();
            if (ax0.I()) {
                ax0.Q();
            }
        }
        s07 scopeUpdate = $composer.j();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, nextChanged) -> SupersetExerciseItemUpdate(item, selectedIndex, onClick, changed, nextComposer, nextChanged));
        }
    }
}
