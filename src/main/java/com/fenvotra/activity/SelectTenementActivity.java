/*
 * Hosts one selection fragment, chosen by the "modeType" extra, and keeps the picks that the
 * fragments read and write through its getters and setters: city, residential, building, house and
 * validate code. The city, residential and building lists are stored both here and in the
 * application object, and each getter reloads from the application when its own copy is null or
 * empty. onResume and onPause forward to StatService for page statistics.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.model.common.CityBean;
import com.fenvotra.model.http.FindBuildingRsp.BuildingBean;
import com.fenvotra.model.http.FindHouseRsp.HouseBean;
import com.fenvotra.model.http.FindResidentialRsp.PropertyBean;
import com.fenvotra.view.SelectCityFragment;
import com.fenvotra.view.SelectDistrictFragment;
import com.fenvotra.view.SelectResidentialFragment;
import com.fenvotra.view.SelectStoriedBuildFragment;

import java.util.List;

/**
 * 选择租屋那界面（嵌套fragment）
 *
 */
public class SelectTenementActivity extends FragmentActivity {
	private FenvotraApp application;
	
	private List<CityBean> cityList;
	private List<PropertyBean> residentialList;
	private List<BuildingBean> buildingList;
	
	private String gpsCity;

	/**
	 * Values compared with the "modeType" extra: 100 shows the city fragment, 101 the residential
	 * or district fragment, 102 the fragment tagged "House".
	 */
	private final int REQUEST_CITY_CODE = 100;
	private final int REQUEST_RESIDENTIAL_CODE = 101;
	private final int REQUEST_HOUSE_CODE = 102;
	
	private String cityName = "";
	private String cityId = "";
	private String residentialName = "";
	private String residentialId = "";
	private String buildName = "";
	private String buildId = "";
	private String houseName = "";
	private String houseId = "";
	
	private String validateCode = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_tenement);
		init();
		getBundle();
    }
	
	/** 得到Bundle，指定时显示那一级页面 */
	private void getBundle(){
		// getInt returns 0 for a missing modeType, which matches no branch, so no fragment is
		// added; missing strings become null, replacing the "" defaults.
		Bundle building = this.getIntent().getExtras();
		int modeType = building.getInt("modeType");
		cityName = building.getString("cityName");
		cityId = building.getString("cityId");
		residentialName = building.getString("residentialName");
		residentialId = building.getString("residentialId");
		
		setFragment(modeType);		
	}
	
	/** 指定要显示那一级页面 */
	private void setFragment(int modeType){
		// Each branch adds its fragment to fragment_container under a tag; any other modeType
		// leaves the container empty.
		if(modeType==REQUEST_CITY_CODE){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment fragment = new SelectCityFragment();
			ft.add(R.id.fragment_container, fragment, "City");
			ft.commit();
		}else if(modeType==REQUEST_RESIDENTIAL_CODE){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment fragment = null;
			// Signed-in users get the residential fragment and visitors the district one, both
			// under mode 101.
			if(!FenvotraApp.Instance().isVisitor()){
				fragment = new SelectResidentialFragment();
				ft.add(R.id.fragment_container, fragment, "Residential");
			}else{
				fragment = new SelectDistrictFragment();
				ft.add(R.id.fragment_container, fragment, "District");
			}
			ft.commit();
		}else if(modeType==REQUEST_HOUSE_CODE){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			Fragment fragment = new SelectStoriedBuildFragment();
			ft.add(R.id.fragment_container, fragment, "House");
			ft.commit();
		}
	}

	/** 初始化城市列表 */
	private void init(){
		// Runs before getBundle, so the city list is loaded before any fragment is added.
		application = (FenvotraApp)getApplication();
		
		cityList = application.getCityList();
	}

	public String getGpsCity(){
		return gpsCity;
	}
	

	public void setGpsCity(String gpsCityName) {
		gpsCity=gpsCityName;
	}


	public List<CityBean> getCityList(){
		// The list may still come back null or empty if the application holds none; each such call
		// asks again.
		if(cityList==null || cityList.size()==0){
			cityList = application.getCityList();
		}
		return cityList;
	}
	
	public void setCityList(List<CityBean> cityList) {
		// Writing to the application too lets later instances of this activity reuse the list
		// through the getter fallback.
		this.cityList = cityList;
		application.setCityList(cityList);
	}
	
	
	public List<PropertyBean> getResidentialList(){
		if(residentialList==null || residentialList.size()==0){
			residentialList = application.getResidentialList();
		}
		return residentialList;
	}
	
	public void setResidentialList(List<PropertyBean> residentialList) {
		this.residentialList = residentialList;
		application.setResidentialList(residentialList);
	}
	
	public List<BuildingBean> getBuildingList(){
		if(buildingList==null || buildingList.size()==0){
			buildingList = application.getBuildingList();
		}
		return buildingList;
	}
	
	public void setBuildingList(List<BuildingBean> buildingList) {
		this.buildingList = buildingList;
		application.setBuildingList(buildingList);
	}
	
	public void setCity(CityBean city){
		// Only the region name and code are kept, not the bean; the residential and building
		// setters below do the same with their name and code.
		cityName = city.getRegionName();
		cityId = city.getRegionCode();
	}
	
	public String getCityName(){
		return cityName;
	}
	
	public String getCityId(){
		return cityId;
	}
	
	public void setResidential(PropertyBean residential){
		residentialName = residential.getProjectName();
		residentialId = residential.getProjectCode();
	}
	
	public String getResidentialName(){
		return residentialName;
	}
	
	public String getResidentialId(){
		return residentialId;
	}
	
	public void setBuild(BuildingBean build){
		buildName = build.getBuildingName();
		buildId = build.getBuildingCode();
	}
	
	public String getBuildName(){
		return buildName;
	}
	
	public String getBuildId(){
		return buildId;
	}
	
	public void setHouse(HouseBean house){
		houseName = house.getHouseName();
		houseId = house.getHouseCode();
		// The validate code comes with the chosen house, and setValidateCode can replace it
		// afterwards.
		validateCode = house.getValidateCode();
	}
	
	public String getHouseName(){
		return houseName;
	}
	
	public String getHouseId(){
		return houseId;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with StatService.onPause in onPause so each visit's time is recorded.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
