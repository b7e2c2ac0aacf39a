/*
 * Listens for completion of a Void Task on behalf of MyFirebaseMessagingService and keeps a
 * reference to that service. onComplete only inspects whether the task succeeded.
 */
package com.brarozo;

import com.brarozo.Services.MyFirebaseMessagingService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompletionListener implements OnCompleteListener<Void> {
    final MyFirebaseMessagingService owner;

    public TaskCompletionListener(MyFirebaseMessagingService owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
        }
    }
}
