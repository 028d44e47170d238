/*
 * Abstract view-model base that adds no members to BaseModel.
 */
package unnamed;

public abstract class BaseViewModel extends BaseModel {
}
