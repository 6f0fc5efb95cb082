/*
 * Shows the shop's products in a pull-to-refresh grid with a buy button on each cell. On view
 * creation it adds an in-store consumption product to the shop cache, hooks the grid to a
 * load-more proxy and starts a refresh through it. onRefresh requests the product list and
 * replaces the adapter's data, while onLoadMore reports completion without any request. Each
 * cell's button opens either the in-store consumption screen or order confirmation for that
 * product, but only when the proxy reports PollingStatus.stop. Pictures come from a file cache or
 * from a one-off HTTP download.
 */
package com.zalriria.lyx.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.activity.OrderConformActivity;
import com.zalriria.lyx.activity.ShopConsumptionActivity;
import com.zalriria.lyx.cache.TGShopCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGProduct;
import com.zalriria.lyx.model.type.PollingStatus;
import com.zalriria.lyx.ui.view.AbsEmptyViewAdapter;
import com.zalriria.lyx.ui.view.DefineRefreshViewLoadMoreProxy;
import com.zalriria.lyx.utils.ContextUtil;
import com.zalriria.lyx.utils.ImageFileCache;
import com.zalriria.lyx.utils.TGGlobal;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.joda.time.DateTime;

public class OnlineTradeListFragment extends BaseFragment implements AdapterView.OnItemClickListener, DefineRefreshViewLoadMoreProxy.OnLoadDataActionListener {
    public Context mContext;
    /**
     * Built anew in each onViewCreated with the current shop id and the name 到店消费, which bindData
     * matches to give the cell its local icon and the in-store action.
     */
    public TGProduct inShopProduct;

    private PullToRefreshGridView mGridView;
    private DefineRefreshViewLoadMoreProxy mLoadMoreProxy;

    private ProductAdapter mAdapter;
    /**
     * Replaced by each successful list reply rather than added to.
     */
    private List<TGProduct> arryProductList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_trade, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext=getActivity();
        inShopProduct=new TGProduct();
        inShopProduct.setShopID(TGGlobal.shopId());
        inShopProduct.setName("到店消费");
        // Inserted each time the view is created, before the first list request goes out.
        TGShopCache.shareInstance.insertShopProduct(inShopProduct);
        arryProductList=new ArrayList<TGProduct>();
        mGridView = (PullToRefreshGridView)this.findViewById(R.id.trade_online_grid);
        mAdapter = new ProductAdapter(mActivity, R.layout.item_grid_product);
        mGridView.setAdapter(mAdapter);
        mLoadMoreProxy = new DefineRefreshViewLoadMoreProxy(mGridView);
        mLoadMoreProxy.setOnLoadDataActionListener(this);
        // Item clicks pass through the adapter's wrapper to onItemClick, which only logs the
        // position; buying goes through each cell's button instead.
        mGridView.getRefreshableView().setOnItemClickListener(new AbsEmptyViewAdapter.OnItemClickListenerWrapper(this));
        mLoadMoreProxy.refreshing();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         Log.i("position",""+position);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    //加载刷新
    @Override
    public void onRefresh(int page) {
        doQueryProductListRequest();
    }
    //加载更多
    @Override
    public void onLoadMore(int page) {
        Log.i("onLoadMore",""+page);
        // No paging request is made: load-more is reported done with true at once, so the grid
        // only ever holds what a refresh returned.
        mLoadMoreProxy.loadDataActionComplete(true);
    }

    public void doQueryProductListRequest() {
        TGShopCache.shareInstance.shopProductList(
                new TGResponseHandler<List<TGProduct>>() {

                    @Override
                    public void onComplete(int statusCode, String msg, List<TGProduct> data) {
                        // On success the whole list is replaced, not appended. Any other status
                        // leaves the previous list on screen. Either way the refresh ends.
                        if (statusCode == 0) {
                           arryProductList=data;
                           mAdapter.update(arryProductList);
                        }
                        mLoadMoreProxy.loadDataActionComplete(statusCode == 0);
                        dismissLoadingDialog();
                    }

                });
    }
    class ProductAdapter extends AbsEmptyViewAdapter<TGProduct> {
        /**
         * Pattern used by getFormatDateTime, which formats milliseconds in Joda's default time
         * zone.
         */
        String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

        public ProductAdapter(Context context, int layout) {
            super(context, layout);
        }
        @Override
        protected void bindData (int pos, final TGProduct itemData){
            final ImageView productIcon = (ImageView)getViewFromHolder(R.id.product_icon);
            TextView nameText = (TextView)getViewFromHolder(R.id.product_name);
            Button btnBuy=(Button)getViewFromHolder(R.id.product_buy);
            // A reused cell may get a download back after it shows another product: only the
            // picture of the product it shows now is put in.
            productIcon.setTag(itemData.getPictureUrl());
            String name = itemData.getName();
            nameText.setText(name);
            // The match is by name, so any product from the list with exactly this name also gets
            // the in-store icon and action.
            if(itemData.getName().equals("到店消费")){
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_consumer_in_shop);
                productIcon.setImageBitmap(bmp);
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored unless the proxy reports PollingStatus.stop. The
                        // in-store screen gets an empty Bundle.
                        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
                            Bundle args = new Bundle(1);
                            ContextUtil.startActivity(getActivity(), ShopConsumptionActivity.class, args);
                        }
                    }
                });
            }else{
               getImag(productIcon, itemData.getPictureUrl());
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreProxy.isPullingDownMode() == PollingStatus.stop) {
                            Bundle args = new Bundle(1);
                            // Only the product id string is passed, under the key
                            // order_confirm_product_id.
                            args.putString("order_confirm_product_id", itemData.getProductIdStr());
                            ContextUtil.startActivity(getActivity(), OrderConformActivity.class, args);
                        }
                    }
                });
            }
        }
        protected String getFormatDateTime(long time) {
            DateTime datetime = new DateTime(time);
            return datetime.toString(dateTimeFormat);
        }
        /**
         * A null path leaves the view unchanged. A file cache hit is shown at once; otherwise a
         * new client fetches the URL with a 3000 ms timeout, and its callback shows the bitmap
         * only if the view's tag still equals this path.
         */
        public void getImag(final ImageView productIcon,final String path){
            if (path != null) {
            final ImageFileCache imgFileCache = new ImageFileCache();
            if (imgFileCache.getBitmap(path) != null) {
                productIcon.setImageBitmap(imgFileCache.getBitmap(path));
            } else {
                AsyncHttpClient client = new AsyncHttpClient();
                client.setTimeout(3000);
                client.get(path, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        // The decoded image is shown first and then written to the file cache, so
                        // the next bind for this URL skips the network. A body that is no image is
                        // neither shown nor kept.
                        Bitmap bitmap = statusCode == 200 ? BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length) : null;
                        if (bitmap != null) {
                            if (path.equals(productIcon.getTag())) {
                                productIcon.setImageBitmap(bitmap);
                            }
                            imgFileCache.saveBitmap(bitmap, path);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] binaryData, Throwable error) {
                        // A failed download only prints the trace, and the cell keeps whatever
                        // image it already had.
                        error.printStackTrace();
                    }
                });
            }
            }
        }

    }
}
