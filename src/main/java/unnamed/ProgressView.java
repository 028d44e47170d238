package unnamed;

public interface ProgressView extends BaseView<ProgressPresenter>
{
	void showProgress();

	void showMessage(String message);

	void hideProgress();

}
