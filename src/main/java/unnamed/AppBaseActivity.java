/*
 * Concrete subclass of BaseActivity that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public class AppBaseActivity extends BaseActivity {


    public AppBaseActivity() {
    }
}
