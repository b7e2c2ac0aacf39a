package com.brarozo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion has no effect, whether the task succeeded or failed.
 */
class TaskCompletionListener implements OnCompleteListener<Void> {
    final TaskOwner owner;

    TaskCompletionListener(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
        }
    }
}
