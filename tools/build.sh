#!/bin/bash
# A compile of one's own, beside others: tools/build.sh NAME [GOAL] [PATTERN...]
# Builds app/ into /tmp/build-NAME with tools/excluded.txt less the given Ant patterns (the part being
# brought in), so that parts can be worked on side by side. Needs aar-libs installed once:
#   mvn -q -o install -pl aar-libs -am
# GOAL defaults to compile (test-compile, test, ... also work). Errors go to /tmp/build-NAME/errors.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
name=$1; goal=${2:-compile}; shift; shift || true
dir=/tmp/build-$name; mkdir -p "$dir"
cp tools/excluded.txt "$dir/excluded.txt"
for p in "$@"; do grep -vxF -- "$p" "$dir/excluded.txt" > "$dir/x" && mv "$dir/x" "$dir/excluded.txt"; done
mvn -o -B -pl app "$goal" -Dapp.build.dir="$dir/target" -Dapp.excluded="$dir/excluded.txt" ${MVN_ARGS:-} > "$dir/log.txt" 2>&1
rc=$?
grep -E '^(e: |\[ERROR\] /)' "$dir/log.txt" | sed -E 's#file://##; s#'"$dir"'/target/src-included/#src/main/java/#' | sort -u > "$dir/errors.txt"
echo "rc=$rc errors=$(wc -l < "$dir/errors.txt") (log: $dir/log.txt, errors: $dir/errors.txt)"
exit $rc
