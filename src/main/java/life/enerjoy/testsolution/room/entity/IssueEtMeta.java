package life.enerjoy.testsolution.room.entity;

import common.EmptyItems;

import java.util.ArrayList;
import java.util.List;

import parsing.ListParser;

import runtime.Checks;

import shared.IssueEtItem;
import shared.StringJoins;

import text.StringBuilders;

public final class IssueEtMeta {
    public final String idIssue;
    public final String issueEts;

    public IssueEtMeta(String idIssue, String issueEts) {
        Checks.checkParameterNotNull(idIssue, "idIssue");
        Checks.checkParameterNotNull(issueEts, "issueEts");
        this.idIssue = idIssue;
        this.issueEts = issueEts;
    }

    /**
     * Non-String elements are dropped. For example, a parsed list of "a", 3 and "b" gives items
     * "a" and "b". When ListParser.toArrayList returns null, EmptyItems.INSTANCE is used instead.
     */
    public final IssueEtItem toDomain() {
        String id = this.idIssue;
        ArrayList list = ListParser.toArrayList(ListParser.parse(this.issueEts));
        List items;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            items = arrayList;
            for (Object next : list) {
                if (next instanceof String) {
                    arrayList.add(next);
                }
            }
        } else {
            items = EmptyItems.INSTANCE;
        }
        return new IssueEtItem(id, items);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IssueEtMeta)) {
            return false;
        }
        IssueEtMeta issueEtMeta = (IssueEtMeta) obj;
        return Checks.valuesEqual(this.idIssue, issueEtMeta.idIssue) && Checks.valuesEqual(this.issueEts, issueEtMeta.issueEts);
    }

    /**
     * Combines the two hashes as 31 * hash(id) + hash(entries), which matches equals because
     * equals compares both fields.
     */
    public int hashCode() {
        return this.issueEts.hashCode() + (this.idIssue.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("IssueEtMeta(idIssue=");
        builder.append(this.idIssue);
        builder.append(", issueEts=");
        return StringJoins.finish(builder, this.issueEts, ')');
    }
}
