/*
 * Checks that MainApplication takes its fields from its generated component and that the screens'
 * service locator shares the same instances. It compares providers' results with the application's
 * fields by identity, then calls inject() again to show that a second call does not refill them.
 */
package com.ralnevik.workoutapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponents;
import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

  @Test
  public void startInjectsTheApplicationFromTheGraphOnce() {
    MainApplication app = ApplicationProvider.getApplicationContext();
    // The cast gives access to the component's providers, whose results must be the very objects
    // the application holds.
    AppComponents.ApplicationComponent graph = (AppComponents.ApplicationComponent) app.generatedComponent();

    assertSame(graph.premiumStatusProvider.get(), app.premiumStatus);
    assertSame(graph.coachRepositoryProvider.get(), app.coachRepository);
    assertNotNull(app.lifecycleTracker);
    assertNotNull(app.measurementUnits);
    // The screens' service locator hands out the graph's event log.
    assertSame(graph.jsonSinkProvider.get(), Injection.provideAnalytics());

    // The field is cleared and inject() is called again. The field stays null, which shows that
    // injection runs only once per application.
    app.coachRepository = null;
    app.inject();
    assertNull(app.coachRepository);
  }
}
