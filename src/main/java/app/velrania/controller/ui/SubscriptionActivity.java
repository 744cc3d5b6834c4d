/*
 * Shows the monthly and yearly subscription plans and lets the user buy, change, cancel or restore
 * one, through Google Play Billing when the device has Play services and through web pages
 * otherwise. onCreate fixes hasPlayService once, and that flag picks the path in every click
 * handler, in initPay and in onResume. The account, state and planBindOtherAndroid LiveData from
 * the view model, along with the billing callbacks, all end in updateUI. updateUI recomputes the
 * buy button, its label and the prices from the shared fields currentPlan, selectedPlan,
 * planBindOtherAndroid, rmPrice and ryPrice. On the Play path, initPay must connect the
 * BillingClient before queryProductDetails and queryPurchases can run, and purchase results go
 * back to the view model as restorePlayStore requests. On the web path, opening a page sets
 * recurlyUpdate so that the next onResume asks the view model to restore once.
 */
package app.velrania.controller.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.api.request.RestorePlayStoreRequest;
import app.velrania.controller.api.request.SubscriptionInfo;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.data.Account;
import app.velrania.controller.databinding.ActivitySubscriptionBinding;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.PlanUtils;
import app.velrania.controller.util.SystemUtils;
import app.velrania.controller.viewmodel.SubscriptionViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both billing listener interfaces; queryPurchases passes this activity as the
 * PurchasesResponseListener, while the BillingClient built in initPay is given its own lambda as
 * the purchases-updated listener.
 */
public class SubscriptionActivity extends InjectableVMActivity<SubscriptionViewModel, ActivitySubscriptionBinding> implements PurchasesUpdatedListener, PurchasesResponseListener  {

    /**
     * status tracks the Play billing setup: INIT before any attempt and INIT_ING while connecting.
     * FAILED lets onResume and the restore button start again. SUCCESS is set once product details
     * arrive, or at once on the non-Play path.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_INIT_ING = 1;
    public static final int STATUS_INIT_FAILED = 2;
    public static final int STATUS_INIT_SUCCESS = 3;

    /**
     * rmPrice and ryPrice start from these strings and are drawn on the plan buttons until
     * queryProductDetails replaces them with Play's formatted prices; without Play services they
     * are never replaced.
     */
    public static final String RM_PRICE_DEFAULT = "$99.99 USD";
    public static final String RY_PRICE_DEFAULT = "$999.99 USD";

    private Account account;
    private SubscriptionViewModel viewModel;

    /**
     * currentPlan is 0 for monthly, 1 for yearly and -1 for none, taken from the account's plan
     * code. selectedPlan is 0 or 1 from the plan buttons; it starts at 0 to match the month button
     * being selected in setupViewModel.
     */
    private int currentPlan = -1;
    private int selectedPlan = 0;

    /**
     * Read once in onCreate and never changed, so an activity instance stays on one payment path
     * for its whole life.
     */
    private boolean hasPlayService = false;
    private int status = STATUS_INIT;
    private List<QueryProductDetailsParams.Product> productList = null;
    private List<ProductDetails> productDetailsList = null;

    /**
     * validPurchase holds the first purchase of the latest successful update. recurlyUpdate is set
     * after a web billing page is opened and cleared by the next onResume.
     */
    private Purchase validPurchase = null;
    private BillingClient billingClient = null;
    private boolean recurlyUpdate = false;

    private String rmPrice = RM_PRICE_DEFAULT;
    private String ryPrice = RY_PRICE_DEFAULT;

    /**
     * Recomputed in updateUI from currentPlan and selectedPlan. The click handler on btBuy
     * dispatches on it, and on the Play path it acts only on 0 and 2.
     */
    private int btnStatus = 0;  //0 buy; 1 change; 2 cancel

    /**
     * Set from the view model; while true, updateUI hides the buy button whatever
     * shouldShowBuyButton says.
     */
    private boolean planBindOtherAndroid = false;

    /**
     * The last flag passed to queryPurchases; processPurchases forwards it to restorePlayStore.
     */
    private boolean manual = false;

    @Inject
    AppExecutors appExecutors;

    @Override
    public ActivitySubscriptionBinding inflate(LayoutInflater layoutInflater) {
        return ActivitySubscriptionBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupViewModel, which uses it to choose between viewPrice and
        // viewPrice2.
        hasPlayService = SystemUtils.hasGoogleService(this);
        setupViewModel();
        setupToolbar();
        CLog.w("Subscription has play service: " + hasPlayService);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume, and any resume after a failure, starts billing setup. INIT_ING and
        // SUCCESS skip it so that a pending connection is not started twice. Without Play
        // services, initPay sets SUCCESS at once, so later resumes reach the branch below.
        if(status == STATUS_INIT_FAILED || status == STATUS_INIT) {
            initPay(false);
        }
        else if(!hasPlayService && recurlyUpdate) {
            viewModel.restoreRecurly(false);
            recurlyUpdate = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The connection is ended only when the client reports ready; a client that never
        // connected, or one that was never built, is left alone.
        if(hasPlayService && billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.planTitle);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(SubscriptionViewModel.class);

        // Exactly one of the two price layouts is visible, chosen by the payment path.
        if(hasPlayService) {
            binding.viewPrice.setVisibility(View.GONE);
            binding.viewPrice2.setVisibility(View.VISIBLE);
        }
        else {
            binding.viewPrice.setVisibility(View.VISIBLE);
            binding.viewPrice2.setVisibility(View.GONE);
        }

        binding.tvFullFeature.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, FeatureListActivity.class);
            startActivity(intent);
        });

        binding.tvTerms.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://company.example/terms.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        binding.tvPolicy.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://company.example/privacy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        binding.btMonth.setOnClickListener(v -> {
            // Clicking an already selected plan returns early, so selectedPlan and the UI are left
            // unchanged.
            if(binding.btMonth.getSelected()) {
                return;
            }

            selectedPlan = 0;
            binding.btMonth.setSelected(true);
            binding.btYear.setSelected(false);
            updateUI();
        });

        // btMonth2 has no yearly partner in this code, so its handler only sets selectedPlan to 0
        // and selects itself.
        binding.btMonth2.setOnClickListener(v -> {
            if(binding.btMonth2.getSelected()) {
                return;
            }

            selectedPlan = 0;
            binding.btMonth2.setSelected(true);
            updateUI();
        });

        binding.btYear.setOnClickListener(v -> {
            if(binding.btYear.getSelected()) {
                return;
            }

            selectedPlan = 1;
            binding.btMonth.setSelected(false);
            binding.btYear.setSelected(true);
            updateUI();
        });

        // btnStatus was computed by the last updateUI call; for example, currentPlan 0 with
        // selectedPlan 1 gives 1, which opens the change dialog on the web path and does nothing
        // on the Play path.
        binding.btBuy.setOnClickListener(v -> {
            if(hasPlayService) {
                if(btnStatus == 0) {
                    buyPlayStore();
                }
                else if(btnStatus == 2) {
                    cancelPlayStore();
                }
            }
            else {
                if(btnStatus == 0) {
                    buyRecurly();
                }
                else if(btnStatus == 1) {
                    changeRecurly();
                }
                else if(btnStatus == 2) {
                    cancelRecurly();
                }
            }
        });

        // On the Play path, a failed setup is started again with manual set to true. A ready
        // client queries purchases with manual set to true. While setup is still at INIT or
        // INIT_ING, only a toast is shown. The web path always asks the view model for a manual
        // restore.
        binding.btRestore.setOnClickListener(v -> {
            if(hasPlayService) {
                if(status == STATUS_INIT_FAILED) {
                    initPay(true);
                }
                else if(status == STATUS_INIT_SUCCESS) {
                    queryPurchases(true);
                }
                else {
                    Toast.makeText(this, getString(R.string.initFailedAndroid), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                viewModel.restoreRecurly(true);
            }
        });

        // The initial selection matches the default selectedPlan of 0.
        binding.btMonth.setSelected(true);
        binding.btMonth2.setSelected(true);
        binding.btYear.setSelected(false);

        // Maps the account's plan code onto currentPlan and marks the matching button or buttons
        // as the current plan. It then stores the account so that updateUI, shouldShowBuyButton
        // and the web billing methods can read it.
        viewModel.account.observe(this, account -> {
            this.account = account;

            if(PlanUtils.isRoomLicenseMonthly(account.getPlanCode())) {
                currentPlan = 0;
                binding.btMonth.setCurrentPlan(true);
                binding.btMonth2.setCurrentPlan(true);
                binding.btYear.setCurrentPlan(false);

                // The current plan's button gets setTime with 2 when the plan is auto-renewing and
                // 1 otherwise, along with the expiration. Buttons that are not the current plan
                // get 0 and 0L.
                if(account.isAutoRenewing()) {
                    binding.btMonth.setTime(2, account.getPlanExpiration());
                    binding.btMonth2.setTime(2, account.getPlanExpiration());
                }
                else {
                    binding.btMonth.setTime(1, account.getPlanExpiration());
                    binding.btMonth2.setTime(1, account.getPlanExpiration());
                }
                binding.btYear.setTime(0, 0L);
            }
            else if(PlanUtils.isRoomLicenseYearly(account.getPlanCode())) {
                currentPlan = 1;
                binding.btMonth.setCurrentPlan(false);
                binding.btMonth2.setCurrentPlan(false);
                binding.btYear.setCurrentPlan(true);

                binding.btMonth.setTime(0, 0L);
                binding.btMonth2.setTime(0, 0L);

                if(account.isAutoRenewing()) {
                    binding.btYear.setTime(2, account.getPlanExpiration());
                }
                else {
                    binding.btYear.setTime(1, account.getPlanExpiration());
                }
            }
            else {
                currentPlan = -1;
                binding.btMonth.setCurrentPlan(false);
                binding.btMonth2.setCurrentPlan(false);
                binding.btYear.setCurrentPlan(false);

                binding.btMonth.setTime(0, 0L);
                binding.btMonth2.setTime(0, 0L);
                binding.btYear.setTime(0, 0L);
            }

            // Payment systems other than the two named ones hide the buy button here. updateUI,
            // called just below, then sets its visibility again from shouldShowBuyButton.
            String paymentSystem = account.getPaymentSystem();
            if(paymentSystem != null && (paymentSystem.equals("play_store") || paymentSystem.equals("recurly"))) {

            }
            else {
                binding.btBuy.setVisibility(View.GONE);
            }

            updateUI();
        });

        // A state change carries no data used here; it only triggers a redraw.
        viewModel.state.observe(this, state -> updateUI());

        viewModel.planBindOtherAndroid.observe(this, bindOther -> {
            planBindOtherAndroid = bindOther;
            updateUI();
        });
    }

    /**
     * On the non-Play path there is no client to connect, so it restores silently and marks setup
     * done. On the Play path, manual is passed on to queryPurchases once the connection succeeds.
     */
    private void initPay(boolean manual) {
        if(!hasPlayService) {
            viewModel.restoreRecurly(false);
            updateStatus(STATUS_INIT_SUCCESS);
            return;
        }

        // The client is built once and reused; each retry calls startConnection on the same
        // instance.
        if(billingClient == null) {
            billingClient = BillingClient.newBuilder(this)
                    .setListener( (billingResult, purchases) -> {
                        CLog.i("Subscription initPay billingResult -> " + billingResult);
                        CLog.i("Subscription initPay purchases -> " + purchases);

                        // On OK with purchases, the first one is sent to the view model as package
                        // name, first SKU and purchase token; OK with no purchases sends a request
                        // holding null. Both always pass manual as false. All other codes are only
                        // logged.
                        switch (billingResult.getResponseCode()) {
                            case BillingClient.BillingResponseCode.OK:
                                if (purchases != null && !purchases.isEmpty()) {
                                    validPurchase = purchases.get(0);
                                    CLog.w("Subscription onPurchaseUpdated validPurchase: " + validPurchase);

                                    SubscriptionInfo info = new SubscriptionInfo(
                                            validPurchase.getPackageName(),
                                            validPurchase.getSkus().get(0),
                                            validPurchase.getPurchaseToken());
                                    viewModel.restorePlayStore(new RestorePlayStoreRequest(info), false);
                                }
                                else {
                                    CLog.w("Subscription onPurchaseUpdated: null purchase list");
                                    viewModel.restorePlayStore(new RestorePlayStoreRequest(null), false);
                                }

                                break;
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                                CLog.w("Subscription onPurchaseUpdated: User canceled the purchase");
                                break;
                            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                                CLog.w("Subscription onPurchaseUpdated: The user already owns this item");
                                break;
                            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                                CLog.w("Subscription onPurchaseUpdated: Developer error");
                                break;
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }

        // Set before startConnection so that an onResume during the pending connection does not
        // start another one.
        status = STATUS_INIT_ING;

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                CLog.i("Subscription onBillingSetupFinished");

                // Both queries start together. Only the product details reply moves status to
                // SUCCESS, so the restore button reads readiness from that reply.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    CLog.i("Subscription onBillingSetup success");
                    queryProductDetails();
                    queryPurchases(manual);
                }
                else {
                    CLog.e("Subscription onBillingSetup error: " + billingResult.getDebugMessage());
                    updateStatus(STATUS_INIT_FAILED);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Marked as failed so the next onResume or restore starts the connection again.
                CLog.i("Subscription onBillingServiceDisconnected");
                // updateStatus also redraws, so the UI reflects the lost connection straight away.
                updateStatus(STATUS_INIT_FAILED);
            }
        });
    }

    /**
     * All status changes go through here so that the UI is redrawn after each one.
     */
    private void updateStatus(int status) {
        this.status = status;
        updateUI();
    }

    /**
     * Asks Play for the details of the two subscription products. Their ids must match the ones
     * used by getSelectedProductDetails and getSku.
     */
    private void queryProductDetails(){
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        list.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("room_monthly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );
        list.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("room_yearly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build();

        billingClient.queryProductDetailsAsync(params,
                (billingResult, queriedDetailsList) -> {
                    CLog.i("Subscription queryProductDetails");
                    // productList is set on every reply, including failures;
                    // getSelectedProductDetails needs both this and productDetailsList before it
                    // returns anything.
                    productList = list;

                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        CLog.i("Subscription queryProductDetails success");
                        if(queriedDetailsList != null && !queriedDetailsList.isEmpty()) {
                            CLog.i("Subscription queryProductDetails productDetailsList -> " + queriedDetailsList.size());
                            productDetailsList = queriedDetailsList;

                            for (ProductDetails productDetails : queriedDetailsList ) {
                                switch (productDetails.getProductId()) {
                                    case "room_monthly":
                                        // The displayed price is the formatted price of the first
                                        // pricing phase of the first offer.
                                        rmPrice = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        break;
                                    case "room_yearly":
                                        ryPrice = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        break;
                                }
                            }
                            updateStatus(STATUS_INIT_SUCCESS);
                        }
                    }
                    else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                        CLog.i("Subscription queryProductDetails failed feature not support, update play store ");
                        updateStatus(STATUS_INIT_FAILED);
                    }
                    else {
                        CLog.i("Subscription queryProductDetails failed: " + billingResult.getDebugMessage());
                        updateStatus(STATUS_INIT_FAILED);
                    }
                }
        );
    }

    private void queryPurchases(boolean manual){
        // Stored before the async call because processPurchases reads it later, not through a
        // parameter.
        this.manual = manual;

        // When the client is not ready, the query is skipped and only logged.
        if (billingClient.isReady()) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    this);
        } else {
            CLog.e("$TAG queryPurchases: BillingClient is not ready");
        }
    }

    private String getSelectedPlanCode() {
        // Maps selectedPlan to a plan code: 0 gives r-m and 1 gives r-y. getSku turns these back
        // into Play product ids.
        return selectedPlan == 0 ? "r-m" : "r-y";
    }

    /**
     * Returns null until product details have arrived, or when Play returned no entry for the
     * selected plan; buyPlayStore then does nothing.
     */
    private ProductDetails getSelectedProductDetails() {
        if(productList == null || productList.isEmpty() || productDetailsList == null)
            return null;

        String type = (selectedPlan == 0) ? "room_monthly" : "room_yearly";
        for (ProductDetails productDetails : productDetailsList ) {
            if(productDetails.getProductId().equals(type)) {
                return productDetails;
            }
        }

        return null;
    }

    private void updateUI() {
        // Posted to the main thread so that billing callbacks and LiveData observers can both call
        // it.
        appExecutors.mainThread().execute(() -> {

            binding.btBuy.setVisibility(shouldShowBuyButton() ? View.VISIBLE : View.GONE);

            // Binding to another Android device overrides the result of shouldShowBuyButton.
            if(planBindOtherAndroid) {
                binding.btBuy.setVisibility(View.GONE);
            }

            // The tips text takes the buy button's place whenever the button is hidden, for any
            // reason.
            if(binding.btBuy.getVisibility() == View.GONE) {
                binding.tvTips.setVisibility(View.VISIBLE);
            }
            else {
                binding.tvTips.setVisibility(View.GONE);
            }

            // The your-plan and team-plan lines appear only when the account has a team plan with
            // a non-empty code.
            if(account == null || account.getTeamPlan() == null
                    || TextUtils.isEmpty(account.getTeamPlan().getPlanCode())) {
                binding.tvYourPlan.setVisibility(View.GONE);
                binding.tvTeamPlan.setVisibility(View.GONE);
            }
            else {
                binding.tvYourPlan.setVisibility(View.VISIBLE);
                binding.tvTeamPlan.setVisibility(View.VISIBLE);

                String tvYourPlanStr = getString(R.string.subscription_your_plan) + ": ";
                if(account.getMyPlan() != null && account.getMyPlan().getPlanCode() != null) {
                    tvYourPlanStr += getString(PlanUtils.getPlanName(account.getMyPlan().getPlanCode()));
                }
                else {
                    tvYourPlanStr += getString(R.string.planFree);
                }
                binding.tvYourPlan.setText(tvYourPlanStr);

                String tvTeamPlanStr = getString(R.string.subscription_team_plan);
                // The payer's username is added in parentheses only when it is present.
                if(!TextUtils.isEmpty(account.getTeamPlan().getSubscriptionPayerUsername())) {
                    tvTeamPlanStr += " (" + account.getTeamPlan().getSubscriptionPayerUsername() + ")" + ": ";
                }
                else {
                    tvTeamPlanStr += ": ";
                }

                if(account.getTeamPlan().getPlanCode() != null) {
                    tvTeamPlanStr += getString(PlanUtils.getPlanName(account.getTeamPlan().getPlanCode()));
                }
                else {
                    tvTeamPlanStr += getString(R.string.planFree);
                }
                binding.tvTeamPlan.setText(tvTeamPlanStr);
            }

            // For example, currentPlan -1 gives 0 (buy now). currentPlan 1 with selectedPlan 1
            // gives 2 (cancel). currentPlan 0 with selectedPlan 1 gives 1 (change).
            if(currentPlan < 0) {
                btnStatus = 0;
            }
            else if(selectedPlan == currentPlan) {
                btnStatus = 2;
            }
            else {
                btnStatus = 1;
            }
            switch (btnStatus) {
                case 0:
                    binding.btBuy.setText(R.string.subscription_buyNow);
                    break;
                case 1:
                    binding.btBuy.setText(R.string.subscription_change);
                    break;
                case 2:
                    binding.btBuy.setText(R.string.cancel);
                    break;
            }

            // Prices are redrawn on every call, so a later queryProductDetails result shows up on
            // the next updateUI.
            binding.btMonth.setPrice(rmPrice, 0);
            binding.btMonth2.setPrice(rmPrice, 0);
            binding.btYear.setPrice(ryPrice, 1);
        });
    }

    private void buyRecurly() {
        // The URL is built from the plan code and the account id. The username is appended as an
        // email only when the view model accepts it as a valid address.
        String url = "https://billing.example/subscribe/" + getSelectedPlanCode() + "/" + account.getId();
        if(viewModel.isEmailValid(account.getUsername())) {
            url += "?email=" + account.getUsername();
        }

        SystemUtils.openLink(this, url);
        // Setting this makes onResume restore once after the user comes back from the browser.
        recurlyUpdate = true;
    }

    private void cancelRecurly() {
        String url = account.getRecurlyHostedLoginToken();
        // An empty hosted login token opens nothing and leaves recurlyUpdate unset.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        SystemUtils.openLink(this, url);
        recurlyUpdate = true;
    }

    private String getSku(String skuPlan) {
        // Returns null for any other code, but getSelectedPlanCode only ever yields these two.
        if(skuPlan.equals("r-m")) {
            return "room_monthly";
        }
        else if(skuPlan.equals("r-y")) {
            return "room_yearly";
        }

        return null;
    }

    private void changeRecurly() {
        // The dialog shows the current plan name from the account and the new plan name from
        // selectedPlan. Confirming asks the view model to change plans directly; no page is
        // opened, so recurlyUpdate stays unset.
        String message = getString(R.string.yourCurrentPlan) + ": "
                + getString(PlanUtils.getPlanName(account.getPlanCode())) + "\n"
                + getString(R.string.newPlan) + ": "
                + getString(PlanUtils.getPlanName(getSelectedPlanCode()));

        new AlertDialog.Builder(this)
                .setTitle(R.string.changeSubscription)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.changeSubscription, (dialog, which) -> {

                    viewModel.recurlyChange(getSelectedPlanCode());

                }).show();
    }

    private void buyPlayStore() {
        ProductDetails productDetails = getSelectedProductDetails();
        if(productDetails == null) return;

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        // Always uses the first offer's token, the same offer whose price was shown by
        // queryProductDetails.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Only the launch result is logged here; the purchase outcome arrives later through the
        // listener set in initPay.
        int centerStatusCode = billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();

        CLog.i("Subscription launchBillingFlow responseCode -> " + centerStatusCode);

    }

    private void cancelPlayStore() {
        // Cancelling happens on Play's subscription page for the selected product. The button
        // shows cancel only when the selected plan equals the current one, so this is the current
        // subscription.
        String url = "https://play.google.com/store/account/subscriptions?package=app.velrania.controller&sku=" + getSku(getSelectedPlanCode());
        SystemUtils.openLink(this, url);
    }

    /**
     * For example, a null or empty payment system, or "na", shows the button on either path.
     * "play_store" shows it only with Play services, and "recurly" only without them. A null
     * account always hides it.
     */
    private boolean shouldShowBuyButton() {
        if(account == null)
            return false;

        String paymentSystem = account.getPaymentSystem();
        if(TextUtils.isEmpty(paymentSystem) || paymentSystem.equals("na")) {
            return true;
        }

        if(hasPlayService && paymentSystem.equals("play_store")) {
            return true;
        }

        return !hasPlayService && paymentSystem.equals("recurly");
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        CLog.d("$TAG onPurchasesUpdated: billingResult -> $billingResult");
        // Handles the same codes as the listener in initPay, but routes purchases through
        // processPurchases so the stored manual flag is passed on.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && !purchases.isEmpty()) {
                processPurchases(purchases);
            } else {
                CLog.d("$TAG onPurchasesUpdated: null purchase list");
                processPurchases(null);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            CLog.d("$TAG onPurchasesUpdated: User canceled the purchase");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            CLog.d("$TAG onPurchasesUpdated: The user already owns this item");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            CLog.d("$TAG onPurchasesUpdated: Developer error");
        }
    }

    private void processPurchases(List<Purchase> purchases) {
        CLog.d("$TAG processPurchases: ${purchasesList?.size} purchase(s)");
        // Only the first purchase is sent. An empty or null list clears validPurchase and sends a
        // request holding null.
        if (purchases != null && !purchases.isEmpty()) {
            validPurchase = purchases.get(0);
            SubscriptionInfo info = new SubscriptionInfo(
                    validPurchase.getPackageName(),
                    validPurchase.getSkus().get(0),
                    validPurchase.getPurchaseToken());
            viewModel.restorePlayStore(new RestorePlayStoreRequest(info), manual);
        } else {
            validPurchase = null;
            viewModel.restorePlayStore(new RestorePlayStoreRequest(null), manual);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {

    }
}
