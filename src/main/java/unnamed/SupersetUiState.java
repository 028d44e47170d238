/*
 * Holds superset screen state in three final fields: items, selected exercise ids and an editing
 * flag. It supplies defaults, a copy that replaces chosen fields, and value equality, hashing and
 * text.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SupersetUiState {
	public final List<SupersetItem> supersetItems;
	public final List<String> selectedExerciseIds;
	public final boolean isEditing;
	/**
	 * Bits 1, 2 and 4 of i select the defaults: empty list, empty list and false; e.g. i = 7
	 * ignores all three arguments.
	 */
	public SupersetUiState(List supersetItems, List selectedExerciseIds, boolean isEditing, int i, DefaultConstructorMarker defaultConstructorMarker) {
		this((i & 1) != 0 ? CollectionsKt.emptyList() : supersetItems, (i & 2) != 0 ? CollectionsKt.emptyList() : selectedExerciseIds, (i & 4) != 0 ? false : isEditing);
	}

	/**
	 * Here a set bit keeps this state's field instead; e.g. i = 2 takes new items and isEditing
	 * but keeps the selected ids.
	 */
	public static SupersetUiState copy$default(SupersetUiState supersetUiState, List supersetItems, List selectedExerciseIds, boolean isEditing, int i, Object obj) {
		return supersetUiState.copy((i & 1) != 0 ? supersetUiState.supersetItems : supersetItems, (i & 2) != 0 ? supersetUiState.selectedExerciseIds : selectedExerciseIds, (i & 4) != 0 ? supersetUiState.isEditing : isEditing);
	}

	public final SupersetUiState copy(List<SupersetItem> supersetItems, List<String> selectedExerciseIds, boolean isEditing) {
		return new SupersetUiState(supersetItems, selectedExerciseIds, isEditing);
	}

	/**
	 * False for an empty or one-element list; true from two ids up.
	 */
	public final boolean hasMultipleSelectedExercises() {
		return selectedExerciseIds.size() > 1;
	}

	public final List<String> getSelectedExerciseIds() {
		return selectedExerciseIds;
	}

	public final List<SupersetItem> getSupersetItems() {
		return supersetItems;
	}

	@Override
	public int hashCode() {
		// Mixes the same three fields that equals compares, in declaration order, with multiplier
		// 31.
		return (supersetItems.hashCode() * 31 + selectedExerciseIds.hashCode()) * 31 + Boolean.hashCode(isEditing);
	}

	public final boolean isEditing() {
		return isEditing;
	}

	/**
	 * Mask 7 makes all three defaults apply.
	 */
	public SupersetUiState() {
		this(null, null, false, 7, null);
	}

	/**
	 * Keeps the given list references as they are.
	 */
	public SupersetUiState(List<SupersetItem> supersetItems, List<String> selectedExerciseIds, boolean isEditing) {
		this.supersetItems = supersetItems;
		this.selectedExerciseIds = selectedExerciseIds;
		this.isEditing = isEditing;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SupersetUiState)) {
			return false;
		}
		SupersetUiState supersetUiState = (SupersetUiState) other;
		// The lists compare through Intrinsics.areEqual, which also treats two nulls as equal; the
		// flag compares directly.
		return Intrinsics.areEqual(supersetItems, supersetUiState.supersetItems) && Intrinsics.areEqual(selectedExerciseIds, supersetUiState.selectedExerciseIds) && isEditing == supersetUiState.isEditing;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SupersetUiState(supersetItems=");
		sb.append(supersetItems);
		sb.append(", selectedExerciseIds=");
		sb.append(selectedExerciseIds);
		sb.append(", isEditing=");
		sb.append(isEditing);
		sb.append(")");
		return sb.toString();
	}
}
