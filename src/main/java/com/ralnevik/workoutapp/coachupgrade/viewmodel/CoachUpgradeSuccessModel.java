/*
 * Declares the coach upgrade success row as an abstract Epoxy model whose holder adds nothing to
 * the shared holder base.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class CoachUpgradeSuccessModel extends EpoxyModelWithHolder<CoachUpgradeSuccessModel.Holder> {

  static class Holder extends BaseEpoxyHolder {}
}
