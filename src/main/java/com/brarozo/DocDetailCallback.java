/*
 * Turns the doctor schedule response into HTML and shows it in the detail screen's docTiming view.
 * Every outcome, including a transport failure, dismisses the screen's loading dialog. The text
 * changes only when both the session flag and the return code equal "true", ignoring case, and the
 * list is not empty. If the session flag is anything else, a license check runs, and its callback
 * reloads the schedule.
 */
package com.brarozo;

import Common.LicenseManager;
import android.os.Build;
import android.text.Html;
import app.schedule.ScheduleResponse;
import app.schedule.ScheduleSlot;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DocDetailCallback implements Callback<ScheduleResponse> {
    final Doc_detail_Screen screen;

    DocDetailCallback(Doc_detail_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ScheduleResponse> call,
                  Response<ScheduleResponse> response) {
        if (response.isSuccessful()) {
            ScheduleResponse callBackData = response.body();
            // The session flag is read from getSessionIdentifier. It is compared with "true",
            // ignoring case, in the same way as the return code below.
            String returnData = callBackData.getSessionIdentifier();
            if (returnData.equalsIgnoreCase("true")) {
                String returnCode = callBackData.getReturnCode();
                if (returnCode.equalsIgnoreCase("true")) {
                    List<ScheduleSlot> schedules = callBackData.getReturnData();
                    // An empty schedule list leaves docTiming showing whatever it held before.
                    if (schedules.size() > 0) {
                        String string = "";
                        for (int i = 0; i < schedules.size(); i++) {
                            ScheduleSlot data = schedules.get(i);
                            String days = data.getDays();
                            String timing = data.getTimings();
                            // The first slot is written with no leading break and every later one
                            // starts with "<br>". Two slots give: day1 in bold theme colour, a
                            // break, "Timing: t1" in black, a break, day2 in bold, a break,
                            // "Timing: t2".
                            if (string.equalsIgnoreCase("")) {
                                string = "<b><font color='"
                                        + screen.themeColor + "'>"
                                        + days
                                        + "</font></b><br><font color='#000000'>Timing: "
                                        + timing + "</font>";
                            } else {
                                string = string
                                        + "<br><b><font color='"
                                        + screen.themeColor + "'>"
                                        + days
                                        + "</font></b><br><font color='#000000'>Timing: "
                                        + timing + "</font>";
                            }
                        }
                        // From API 24 the two-argument Html.fromHtml with compact mode is used.
                        // Older versions fall back to the single-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            screen.docTiming
                                    .setText(Html.fromHtml(
                                            string.trim(),
                                            Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            screen.docTiming.setText(Html.fromHtml(string
                                    .trim()));
                        }
                    }
                    screen.loadingDialog.dismiss();
                } else {
                    screen.loadingDialog.dismiss();
                }
            } else {
                screen.loadingDialog.dismiss();
                // DocDetailRetryCallback calls loadDoctorSchedule again once the license is valid,
                // which sends this request a second time.
                LicenseManager.checkLicense(screen,
                        new DocDetailRetryCallback(this));
            }
        } else {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ScheduleResponse> call,
                  Throwable throwable) {
        screen.loadingDialog.dismiss();
    }
}
