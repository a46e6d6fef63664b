/*
 * Checks under Robolectric that the service evaluation card builds a non-null request once the
 * shared ConfigDataManager holds a HOME module that names the month-evaluation services part. The
 * config is saved before the module is constructed.
 */
package com.aldemex.activity.module.home.module;

import static org.junit.Assert.assertNotNull;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.model.response.ConfigDataResponse;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's service evaluation card requests the parts its HOME config names. */
@RunWith(RobolectricTestRunner.class)
public class ServiceEvaluationModuleTest {
  @Test
  public void configuredMonthScoresAreRequested() {
    ConfigDataManager.getInstance().saveModule("HOME",
        ConfigDataResponse.convertToConfigModule(Arrays.asList("SERVICES:EVALUATION-MONTH")));
    assertNotNull(new ServiceEvaluationModule().createRequest());
  }
}
