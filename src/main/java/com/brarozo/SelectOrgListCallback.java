package com.brarozo;

import app.net.model.OrganizationInfo;
import app.net.model.OrganizationResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills an empty organisation list: stores what getOrgs returned in org_master, as the splash does,
 * and shows it. Any other outcome leaves the list empty.
 */
class SelectOrgListCallback implements Callback<OrganizationResponse> {
    final Select_Org_Screen screen;

    SelectOrgListCallback(Select_Org_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<OrganizationResponse> call, Response<OrganizationResponse> response) {
        if (response.isSuccessful() && response.body().getSessionId().equalsIgnoreCase("true")
                && response.body().getReturnCode().equalsIgnoreCase("true")) {
            List<OrganizationInfo> organizations = response.body().getOrganizations();
            if (organizations.size() > 0) {
                screen.database.executeSql("delete from org_master");
                screen.database.saveOrganizations(organizations);
                screen.loadOrgList();
            }
        }
    }

    @Override
    public void onFailure(Call<OrganizationResponse> call, Throwable t) {
    }
}
