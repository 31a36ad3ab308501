// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
