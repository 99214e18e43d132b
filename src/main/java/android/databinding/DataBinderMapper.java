/*
 * Maps Android layout resource ids and layout tag strings to binding objects for a fixed set of
 * layouts. getLayoutId turns a tag string of the form layout/<name>_0 into a layout id, and
 * getDataBinder turns a layout id plus its root view into a binding by calling the static bind
 * method of the class paired with that layout. Both lookups answer with a null or zero sentinel
 * for anything outside their lists, so a layout listed in one switch but not the other resolves on
 * one path only. convertBrIdToString turns a numeric binding-property id into its name through a
 * small static table, and no state is kept between calls.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no instance fields; each method works only from its arguments and static constants, so one
 * instance can serve every lookup.
 */
class DataBinderMapper {
final static int TARGET_MIN_SDK = 15;
public DataBinderMapper() {
}
/**
 * Selects the binding by comparing layoutId against each R.layout constant and returns what that
 * binding class's bind(view, bindingComponent) returns, with bindingComponent passed through
 * unchanged. Switch case labels must be compile-time constants, so the R.layout fields used here
 * have to be constant values. The view goes straight to bind with no check here, so it is expected
 * to be the root of the matching layout.
 */
public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
// Layout ids are resolved from the com.beldalix R class while the binding classes live under
// com.evneren.miaomiaodai; a layout added to one side without the other is not matched here.
switch(layoutId) {
// Each case pairs one layout constant with the binding class of the same base name, as
// activity_about_mmd with ActivityAboutMmdBinding; adding a layout means adding a case here and a
// matching tag case in getLayoutId.
case  com.beldalix.R.layout.activity_about_mmd:
return com.evneren.miaomiaodai.databinding.ActivityAboutMmdBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_active:
return com.evneren.miaomiaodai.databinding.ActivityActiveBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_bankcard:
return com.evneren.miaomiaodai.databinding.ActivityBankcardBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_bindbankcard:
return com.evneren.miaomiaodai.databinding.ActivityBindbankcardBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_certificate_result:
return com.evneren.miaomiaodai.databinding.ActivityCertificateResultBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_certificationmain:
return com.evneren.miaomiaodai.databinding.ActivityCertificationmainBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_change_password:
return com.evneren.miaomiaodai.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_coupon:
return com.evneren.miaomiaodai.databinding.ActivityCouponBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_coupon_new:
return com.evneren.miaomiaodai.databinding.ActivityCouponNewBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_emergencycontact:
return com.evneren.miaomiaodai.databinding.ActivityEmergencycontactBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_feedback:
return com.evneren.miaomiaodai.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_forgetpassword:
return com.evneren.miaomiaodai.databinding.ActivityForgetpasswordBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_goods_list:
return com.evneren.miaomiaodai.databinding.ActivityGoodsListBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_guide:
return com.evneren.miaomiaodai.databinding.ActivityGuideBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_id_certification:
return com.evneren.miaomiaodai.databinding.ActivityIdCertificationBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_id_information:
return com.evneren.miaomiaodai.databinding.ActivityIdInformationBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_loan:
return com.evneren.miaomiaodai.databinding.ActivityLoanBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_loanresult:
return com.evneren.miaomiaodai.databinding.ActivityLoanresultBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_login:
return com.evneren.miaomiaodai.databinding.ActivityLoginBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_maimaiborrow:
return com.evneren.miaomiaodai.databinding.ActivityMaimaiborrowBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_main_mmd:
return com.evneren.miaomiaodai.databinding.ActivityMainMmdBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_mycenter:
return com.evneren.miaomiaodai.databinding.ActivityMycenterBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_myloan:
return com.evneren.miaomiaodai.databinding.ActivityMyloanBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_order_list:
return com.evneren.miaomiaodai.databinding.ActivityOrderListBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_persondata:
return com.evneren.miaomiaodai.databinding.ActivityPersondataBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_phonecertification:
return com.evneren.miaomiaodai.databinding.ActivityPhonecertificationBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_premain_mmd:
return com.evneren.miaomiaodai.databinding.ActivityPremainMmdBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_register:
return com.evneren.miaomiaodai.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_repay:
return com.evneren.miaomiaodai.databinding.ActivityRepayBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_setting_mmd:
return com.evneren.miaomiaodai.databinding.ActivitySettingMmdBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_splash:
return com.evneren.miaomiaodai.databinding.ActivitySplashBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_zhimaauth:
return com.evneren.miaomiaodai.databinding.ActivityZhimaauthBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.activity_zhimacertificate:
return com.evneren.miaomiaodai.databinding.ActivityZhimacertificateBinding.bind(view, bindingComponent);
// Dialog, include and item layouts are bound the same way as activity layouts; this method draws
// no distinction between a whole screen and a piece of one.
case  com.beldalix.R.layout.dialog_update:
return com.evneren.miaomiaodai.databinding.DialogUpdateBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.include_toolbar:
return com.evneren.miaomiaodai.databinding.IncludeToolbarBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_active:
return com.evneren.miaomiaodai.databinding.ItemActiveBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_coupon_choose:
return com.evneren.miaomiaodai.databinding.ItemCouponChooseBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_coupon_effective:
return com.evneren.miaomiaodai.databinding.ItemCouponEffectiveBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_coupon_invalid:
return com.evneren.miaomiaodai.databinding.ItemCouponInvalidBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_item_rv_myloan:
return com.evneren.miaomiaodai.databinding.ItemItemRvMyloanBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_rv_mmborrow:
return com.evneren.miaomiaodai.databinding.ItemRvMmborrowBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.item_rv_myloan:
return com.evneren.miaomiaodai.databinding.ItemRvMyloanBinding.bind(view, bindingComponent);
case  com.beldalix.R.layout.message:
return com.evneren.miaomiaodai.databinding.MessageBinding.bind(view, bindingComponent);
}
// Reached for any layoutId with no case, including 0, which is what getLayoutId returns for an
// unknown tag, so callers must be ready for null.
return null;
}
/**
 * This multi-view variant has no cases and returns null for every layoutId, so none of the layouts
 * above can be bound from an array of root views through this mapper.
 */
ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
return null;
}
/**
 * Resolves a view tag string to a layout resource id by switching on String.hashCode of the tag
 * and then confirming with equals, the same technique Java itself uses for a switch over strings.
 */
int getLayoutId(String tag) {
// A view without a tag gives null here; returning 0 lets callers treat it like an unrecognised tag
// and avoids calling hashCode on null.
if (tag == null) {
return 0;
}
// Each case value below is meant to be the hash of the one tag string tested inside it; if a tag
// literal is renamed, its case value has to change with it or that tag will never match.
final int code = tag.hashCode();
switch(code) {
// The equals test guards against a different string that shares this hash: an unknown tag that
// collides with this case fails equals, hits break, and ends at the final return 0 rather than
// yielding item_active.
case -2085844290: {
if(tag.equals("layout/item_active_0")) {
return com.beldalix.R.layout.item_active;
}
break;
}
case -2057306516: {
if(tag.equals("layout/dialog_update_0")) {
return com.beldalix.R.layout.dialog_update;
}
break;
}
case -1936496573: {
if(tag.equals("layout/item_item_rv_myloan_0")) {
return com.beldalix.R.layout.item_item_rv_myloan;
}
break;
}
case -1924357688: {
if(tag.equals("layout/activity_phonecertification_0")) {
return com.beldalix.R.layout.activity_phonecertification;
}
break;
}
case -1697258416: {
if(tag.equals("layout/activity_change_password_0")) {
return com.beldalix.R.layout.activity_change_password;
}
break;
}
case -1542300518: {
if(tag.equals("layout/item_coupon_choose_0")) {
return com.beldalix.R.layout.item_coupon_choose;
}
break;
}
case -1311368895: {
if(tag.equals("layout/activity_certificate_result_0")) {
return com.beldalix.R.layout.activity_certificate_result;
}
break;
}
case -1157334558: {
if(tag.equals("layout/activity_coupon_0")) {
return com.beldalix.R.layout.activity_coupon;
}
break;
}
case -1013363719: {
if(tag.equals("layout/activity_certificationmain_0")) {
return com.beldalix.R.layout.activity_certificationmain;
}
break;
}
case -883001128: {
if(tag.equals("layout/activity_myloan_0")) {
return com.beldalix.R.layout.activity_myloan;
}
break;
}
case -868087491: {
if(tag.equals("layout/activity_mycenter_0")) {
return com.beldalix.R.layout.activity_mycenter;
}
break;
}
case -855045509: {
if(tag.equals("layout/activity_persondata_0")) {
return com.beldalix.R.layout.activity_persondata;
}
break;
}
case -684367991: {
if(tag.equals("layout/activity_loanresult_0")) {
return com.beldalix.R.layout.activity_loanresult;
}
break;
}
case -656702041: {
if(tag.equals("layout/activity_premain_mmd_0")) {
return com.beldalix.R.layout.activity_premain_mmd;
}
break;
}
case -596382933: {
if(tag.equals("layout/activity_emergencycontact_0")) {
return com.beldalix.R.layout.activity_emergencycontact;
}
break;
}
case -553288165: {
if(tag.equals("layout/activity_setting_mmd_0")) {
return com.beldalix.R.layout.activity_setting_mmd;
}
break;
}
case -506889901: {
// Tags follow the pattern layout/<layout name>_0; a tag with any other suffix, such as
// layout/message_1, fails every equals check and yields 0.
if(tag.equals("layout/message_0")) {
return com.beldalix.R.layout.message;
}
break;
}
case -237232145: {
if(tag.equals("layout/activity_login_0")) {
return com.beldalix.R.layout.activity_login;
}
break;
}
case -206318910: {
if(tag.equals("layout/activity_guide_0")) {
return com.beldalix.R.layout.activity_guide;
}
break;
}
case -104068624: {
if(tag.equals("layout/include_toolbar_0")) {
return com.beldalix.R.layout.include_toolbar;
}
break;
}
case -64675203: {
if(tag.equals("layout/activity_zhimaauth_0")) {
return com.beldalix.R.layout.activity_zhimaauth;
}
break;
}
case -55819834: {
if(tag.equals("layout/item_coupon_effective_0")) {
return com.beldalix.R.layout.item_coupon_effective;
}
break;
}
case 59449786: {
if(tag.equals("layout/item_rv_mmborrow_0")) {
return com.beldalix.R.layout.item_rv_mmborrow;
}
break;
}
case 116833480: {
if(tag.equals("layout/activity_bankcard_0")) {
return com.beldalix.R.layout.activity_bankcard;
}
break;
}
case 158308587: {
if(tag.equals("layout/activity_order_list_0")) {
return com.beldalix.R.layout.activity_order_list;
}
break;
}
case 238844609: {
if(tag.equals("layout/activity_feedback_0")) {
return com.beldalix.R.layout.activity_feedback;
}
break;
}
case 330139204: {
if(tag.equals("layout/activity_id_information_0")) {
return com.beldalix.R.layout.activity_id_information;
}
break;
}
case 389995578: {
if(tag.equals("layout/activity_main_mmd_0")) {
return com.beldalix.R.layout.activity_main_mmd;
}
break;
}
case 407814892: {
if(tag.equals("layout/activity_loan_0")) {
return com.beldalix.R.layout.activity_loan;
}
break;
}
case 514615067: {
if(tag.equals("layout/activity_repay_0")) {
return com.beldalix.R.layout.activity_repay;
}
break;
}
case 555870614: {
if(tag.equals("layout/item_coupon_invalid_0")) {
return com.beldalix.R.layout.item_coupon_invalid;
}
break;
}
case 839808513: {
if(tag.equals("layout/item_rv_myloan_0")) {
return com.beldalix.R.layout.item_rv_myloan;
}
break;
}
case 1246436165: {
if(tag.equals("layout/activity_bindbankcard_0")) {
return com.beldalix.R.layout.activity_bindbankcard;
}
break;
}
case 1378491907: {
if(tag.equals("layout/activity_coupon_new_0")) {
return com.beldalix.R.layout.activity_coupon_new;
}
break;
}
case 1505883588: {
if(tag.equals("layout/activity_forgetpassword_0")) {
return com.beldalix.R.layout.activity_forgetpassword;
}
break;
}
case 1509147352: {
if(tag.equals("layout/activity_about_mmd_0")) {
return com.beldalix.R.layout.activity_about_mmd;
}
break;
}
case 1514945682: {
if(tag.equals("layout/activity_id_certification_0")) {
return com.beldalix.R.layout.activity_id_certification;
}
break;
}
case 1572381585: {
if(tag.equals("layout/activity_maimaiborrow_0")) {
return com.beldalix.R.layout.activity_maimaiborrow;
}
break;
}
case 1573928931: {
if(tag.equals("layout/activity_splash_0")) {
return com.beldalix.R.layout.activity_splash;
}
break;
}
case 1610149859: {
if(tag.equals("layout/activity_goods_list_0")) {
return com.beldalix.R.layout.activity_goods_list;
}
break;
}
case 1640902628: {
if(tag.equals("layout/activity_zhimacertificate_0")) {
return com.beldalix.R.layout.activity_zhimacertificate;
}
break;
}
case 1851975874: {
if(tag.equals("layout/activity_active_0")) {
return com.beldalix.R.layout.activity_active;
}
break;
}
case 2013163103: {
if(tag.equals("layout/activity_register_0")) {
return com.beldalix.R.layout.activity_register;
}
break;
}
}
// Zero is the not-found result for both an unrecognised tag and a hash collision; 0 is not a valid
// Android resource id, so getDataBinder falls through to its null return for it.
return 0;
}
/**
 * Translates a binding-property id into its name by indexing InnerBrLookup.sKeys, so id 0 gives
 * "_all".
 */
String convertBrIdToString(int id) {
// Negative ids and any id at or past the table length return null instead of throwing
// ArrayIndexOutOfBoundsException; with a one-entry table, id 1 is already out of range.
if (id < 0 || id >= InnerBrLookup.sKeys.length) {
return null;
}
return InnerBrLookup.sKeys[id];
}
/**
 * Nested so the name table is built only when convertBrIdToString first touches it, since a static
 * nested class is initialised on first use.
 */
private static class InnerBrLookup {
/**
 * The position of each name is its id, so inserting an entry ahead of an existing one would change
 * the name that id maps to.
 */
static String[] sKeys = new String[]{
"_all"
};
}
}
