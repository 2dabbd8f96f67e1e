#!/usr/bin/env bash
# Prepara o servidor Firebird 3.0 (pacotes Debian) e cria o banco do estacionamento.
# Uso: bash db/prepara.sh [arquivo.fdb [novo]]
#   arquivo.fdb  caminho do banco no servidor (padrao: pasta de dados do pacote)
#   novo         apaga o banco existente e cria outro a partir de db/estacionamento.sql
set -eu
cd "$(dirname "$0")/.."
BANCO=${1:-/var/lib/firebird/3.0/data/estacionamento.fdb}
SENHA=masterkey   # a senha que Conecta usa na falta de Conecta.Pass

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q firebird3.0-server firebird3.0-utils
fi

# Sem systemd: o guarda do servidor roda como o usuario firebird. Antes de subir o servidor,
# troca a senha aleatoria que o pacote deu ao SYSDBA pela de Conecta (acesso embarcado).
if ! pgrep -x firebird >/dev/null; then
  echo "ALTER USER SYSDBA PASSWORD '$SENHA';" |
    su -s /bin/sh firebird -c "isql-fb -q -user SYSDBA /var/lib/firebird/3.0/system/security3.fdb"
  sed -i "s/^ISC_PASSWORD=.*/ISC_PASSWORD=\"$SENHA\"/" /etc/firebird/3.0/SYSDBA.password
  install -d -o firebird -g firebird /var/run/firebird3.0
  su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon -forever"
  for i in $(seq 30); do
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
  done
fi

if [ "${2:-}" = novo ]; then rm -f "$BANCO"; fi
if [ ! -f "$BANCO" ]; then
  { echo "CREATE DATABASE 'localhost:$BANCO' USER 'SYSDBA' PASSWORD '$SENHA' DEFAULT CHARACTER SET UTF8;"
    cat db/estacionamento.sql; } | isql-fb -q -bail -ch UTF8 -user SYSDBA -password "$SENHA"
  echo "Banco criado: localhost:$BANCO"
fi
