/*
 * Turns a search response into a SearchResult with a converted status and a copy of the result
 * list, then delivers it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultHandler extends ResultCallbackBase {
    public SearchResultHandler(ResultSink sink) {
        super(sink);
    }

    @Override
    public final void onResult(SearchResponse response) {
        ArrayList arrayList = new ArrayList();
        List list = response.results;
        // A null result list gives an empty list rather than null.
        if (list != null) {
            arrayList.addAll(list);
        }
        deliver(new SearchResult(StatusConverter.toStatus(response.status), arrayList));
    }
}
